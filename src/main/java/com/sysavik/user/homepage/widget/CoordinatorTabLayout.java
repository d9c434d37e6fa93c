/*
 * Profile header widget: a CoordinatorLayout that inflates its own layout, binds its child views
 * and fills them from a SimpleUserEntity. setProfile writes the avatar, nickname, id, markers and
 * counts. For users other than the cached current user it also sets the follow button, and it
 * keeps the entity for later reads. setSignature fills the motto and, after layout, collapses it
 * to a short faded box with a toggle when it wraps past two lines. Height changes to the motto end
 * with a posted relayout request to the parent. Getters expose inner views so the host can attach
 * listeners or read sizes.
 */
package com.sysavik.user.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.FadingEdgeLayout;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.AchievementMedalsLayout;
import com.sysavik.lib_showme.view.widget.FeatureMarkerLayout;
import com.sysavik.lib_showme.view.widget.ScrollTextView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;

import log.Logger;

import app.profile.RelationType;

public class CoordinatorTabLayout extends CoordinatorLayout {

    /**
     * Set only by setRelationshipType, which setProfile skips for the current user's own profile,
     * so it stays null or keeps an earlier value.
     */
    private RelationType relationship;
    /**
     * Assigned in setProfile after the avatar is set; it stays null until then.
     */
    private SimpleUserEntity profile;

    public CoordinatorTabLayout(Context context) {
        this(context, null);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the bound fields below are usable as soon as construction
     * finishes.
     */
    public CoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;

    @BindView(R.id.user_pendant_avatar)
    UserPendantAvatar mUserPendantAvatar;

    @BindView(R.id.feature_marker_layout)
    FeatureMarkerLayout mFeatureMarkerLayout;

    @BindView(R.id.bt_relationship)
    BackgroundView mBtRelationship;

    @BindView(R.id.scroll_tv_motto)
    ScrollTextView mTvMotto;

    @BindView(R.id.layout_fade)
    FadingEdgeLayout mLayoutFade;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.iv_more_arrow)
    ImageView mIvMoreArrow;


    @BindView(R.id.rly_follow)
    LinearLayout mRlyFollow;

    @BindView(R.id.rly_fans)
    LinearLayout mRlyFans;

    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;

    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;

    @BindView(R.id.tv_relationship)
    TextView mTvRelationship;

    @BindView(R.id.bg_double_contribution)
    BackgroundView mBgDoubleContribution;

    @BindView(R.id.bg_double_intimate)
    BackgroundView mBgDoubleIntimate;

    @BindView(R.id.tv_streamer_nickname)
    TextView mTvStreamerNickname;

    @BindView(R.id.tv_streamer_id)
    TextView mTvStreamerId;

    @BindView(R.id.llyAchievement)
    LinearLayout mLlyAchievement;

    @BindView(R.id.achievement_view)
    AchievementMedalsLayout mAchievementLayout;

    @BindView(R.id.tvAchievementPoint)
    TextView mTvAchievementPoint;

    /**
     * Puts the app bar back to offset 0, its fully expanded position, when it uses an
     * AppBarLayout.Behavior. With any other behavior nothing changes.
     */
    public void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int height = appbarLayoutBehavior.getTopAndBottomOffset();
            if (height != 0) {
                appbarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Blanks texts and hides the marker, arrow, follow button and achievement areas. The profile
     * and relationship fields and the avatar click listener stay as they were.
     */
    public void clearProfileViews() {
        mUserPendantAvatar.setAvatarImage("", "style/4x", false);
        mUserPendantAvatar.applyPendant(null);
        mTvStreamerNickname.setText("");
        mTvStreamerId.setText("");
        mFeatureMarkerLayout.setVisibility(GONE);
        mTvFollowNum.setText("");
        mTvFansNum.setText("");
        mTvMotto.setText("");
        mIvMoreArrow.setVisibility(GONE);
        mBtRelationship.setVisibility(GONE);
        mLlyAchievement.setVisibility(GONE);
    }

    /**
     * 成就勋章区域
     */
    public View getAchievementBg() {
        return mLlyAchievement;
    }

    /**
     * Returns 0 until the app bar has been laid out.
     */
    public int getAppBarLayoutHeight() {
        return mAppBarLayout.getHeight();
    }

    public BackgroundView getBgDoubleContribution() {
        return mBgDoubleContribution;
    }

    public BackgroundView getBgDoubleIntimate() {
        return mBgDoubleIntimate;
    }

    public TextView getFansNumView() {
        return mTvFansNum;
    }

    public TextView getFollowNumView() {
        return mTvFollowNum;
    }

    public SimpleUserEntity getProfile() {
        return profile;
    }

    public RelationType getRelationship() {
        return relationship;
    }

    public View getRelationshipTypeView() {
        return mBtRelationship;
    }

    public View getRlyFans() {
        return mRlyFans;
    }

    public View getRlyFollow() {
        return mRlyFollow;
    }

    private void hideAchievement() {
        mLlyAchievement.setVisibility(View.GONE);
    }

    /**
     * 设置成就勋章
     */
    public void setAchievementMedal(final SimpleUserEntity userProfile) {
        // The area is hidden first and only shown at the end, so any early return leaves it
        // hidden.
        hideAchievement();
        if (userProfile == null || userProfile.getAchievement() == null) {
            mLlyAchievement.setVisibility(View.GONE);
            return;
        }
        // Shows the total points, then at most the first three medals. With 5 medals, only
        // subList(0, 3), a view of the first three, is passed on.
        mTvAchievementPoint.setText(NumberFormatUtils.formatPoints(userProfile.getAchievement().getTotalPoints()));
        // With a null medal list, the medal layout keeps whatever data it had before, but the area
        // is still shown.
        if (userProfile.getAchievement().getMedals() != null) {
            if (userProfile.getAchievement().getMedals().size() > 3) {
                mAchievementLayout.setData(userProfile.getAchievement().getMedals().subList(0, 3));
            } else {
                mAchievementLayout.setData(userProfile.getAchievement().getMedals());
            }
        }
        mLlyAchievement.setVisibility(View.VISIBLE);
    }

    /**
     * Each call adds another listener; none are removed.
     */
    public void setAppBarLayoutChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        mAppBarLayout.addOnOffsetChangedListener(listener);
    }

    public void setFansNum(String fansNum) {
        mTvFansNum.setText(fansNum);
    }

    public void setFeatureMarkerLayout(SimpleUserEntity userProfile) {
        // Makes the layout visible again after clearProfileViews hid it, then binds the new data.
        if (mFeatureMarkerLayout.getVisibility() == GONE) {
            mFeatureMarkerLayout.setVisibility(VISIBLE);
        }
        mFeatureMarkerLayout.bind(userProfile);
    }

    public void setFollowNum(String followNum) {
        mTvFollowNum.setText(followNum);
    }

    public void setNicename(SimpleUserEntity userProfile) {
        // A null or empty nickname leaves the field blank.
        if (TextUtils.isEmpty(userProfile.getNickname())) {
            mTvStreamerNickname.setText("");
        } else {
            mTvStreamerNickname.setText(userProfile.getNickname());
        }
    }

    /**
     * userProfile must be non-null. The signature and achievements are not set here; setSignature
     * and setAchievementMedal handle them.
     */
    public void setProfile(final SimpleUserEntity userProfile) {
        setAvatar(userProfile);
        this.profile = userProfile;
        setNicename(userProfile);
        setStreamerId(userProfile.getUserId());
        setFeatureMarkerLayout(userProfile);
        setFollowNum(NumberFormatUtils.formatCount(userProfile.getSubscriptions()));
        setFansNum(NumberFormatUtils.formatCount(userProfile.getFans()));
        // When viewing the current user's own profile, the follow button is not touched, so after
        // clearProfileViews it stays hidden.
        if (!TextUtils.equals(userProfile.getUserId(), UserProfileCache.getInstance().getUserId2())) {
            setRelationshipType(RelationType.getInstance(userProfile.getRelationType()));
        }
        // A new listener is made on each call and captures this entity.
        mUserPendantAvatar.setOnClickListener(new CoordinatorTabLayout$1(this, userProfile));
        setFollowNum(NumberFormatUtils.formatCount(userProfile.getSubscriptions()));
    }

    private void requestParentLayout() {
        // Requires the widget to be attached, since getParent() is used without a check.
        getParent().requestLayout();
    }

    /**
     * 设置关注的样式
     */
    public void setRelationshipType(RelationType relationType) {
        relationship = relationType;
        // Looked up by id on each call; tv_relationship is the same id bound to mTvRelationship.
        TextView tvRelationship = (TextView) findViewById(R.id.tv_relationship);
        ImageView ivRelationship = (ImageView) findViewById(R.id.iv_relationship);
        mBtRelationship.setVisibility(VISIBLE);
        // Three looks: NotYet gets a solid coloured button with the follow text. EachOther gets a
        // translucent white button with the mutual text. Any other value, null included, gets the
        // translucent white followed look.
        if (relationType == RelationType.NotYet) {
            ImageLoadUtils.loadRes(R.drawable.follow_not_yet, ivRelationship);
            mBtRelationship.setColor(ScreenUtils.getColor(R.color.cFD085E));
            mBtRelationship.setBackgroundAlpha(1.0f);
            tvRelationship.setText(R.string.follow);
            tvRelationship.setAlpha(1.0f);
        } else if (relationType == RelationType.EachOther) {
            ImageLoadUtils.loadRes(R.drawable.follow_each_other, ivRelationship);
            mBtRelationship.setColor(Color.WHITE);
            mBtRelationship.setBackgroundAlpha(0.15f);
            tvRelationship.setText(R.string.follow_each_other);
            tvRelationship.setAlpha(0.8f);
        } else {
            ImageLoadUtils.loadRes(R.drawable.follow_followed, ivRelationship);
            mBtRelationship.setColor(Color.WHITE);
            mBtRelationship.setBackgroundAlpha(0.15f);
            tvRelationship.setText(R.string.av_room_notify_subscripted);
            tvRelationship.setAlpha(0.8f);
        }
    }

    public void setSignature(String signature) {
        mTvMotto.setText(signature);
        // Deferred until after layout, because the line count is not known for the new text before
        // then. Each new signature re-runs the check and resets to collapsed.
        mTvMotto.post(this::checkMottoLines);
    }

    public void setStreamerId(String streamerId) {
        // The id is inserted into the x_id_with_desc format string.
        String text = String.format(getContext().getResources().getString(R.string.x_id_with_desc), streamerId);
        mTvStreamerId.setText(text);
    }

    public void setSvMinHeight(int height) {
        mScrollView.setMinimumHeight(height);
    }

    private void onMoreClicked(View v) {
        // Toggles between the collapsed and expanded motto.
        setExpend(!expanded);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_layout_coordinatortablayout, this, true);
        ButterKnife.bind(this, this);
        mTvMotto.setParentView(mScrollView);
    }

    /**
     * Starts false and is changed only by setExpend.
     */
    private boolean expanded;

    private void checkMottoLines() {
        int mlineCount = mTvMotto.getLineCount();
        Logger.log("mlineCount" + mlineCount);
        // For example, 5 lines collapse to the d_36 height with the toggle and the arrow shown,
        // while 2 lines show in full with no toggle.
        if (mlineCount > 2) {
            // 默认2行
            setExpend(false);
            mIvMoreArrow.setVisibility(VISIBLE);
            mLayoutMore.setOnClickListener(v -> onMoreClicked(v));
        } else {
            // 可以完全展示
            mLayoutFade.setEdgeSizes(0, 0, 0, 0);
            // 取消点击
            mLayoutMore.setOnClickListener(null);
            // 隐藏向下图标
            mIvMoreArrow.setVisibility(GONE);
            // 消息文字显示的区域扩大
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 取消滚动
            mTvMotto.setScrollable(false);
        }
    }

    /**
     * 设置头像
     */
    private void setAvatar(SimpleUserEntity userProfile) {
        // A live user gets no pendant; otherwise the profile's pendant is applied.
        mUserPendantAvatar.setAvatarImage(userProfile.getAvatar(), "style/4x", userProfile.isOnLiveShow());
        if (!userProfile.isOnLiveShow()) {
            mUserPendantAvatar.applyPendant(userProfile.getUserAvatarPendant());
        } else {
            mUserPendantAvatar.applyPendant(null);
        }
    }

    /**
     * 展开、折叠签名
     */
    private void setExpend(boolean expend) {
        expanded = expend;
        int height;
        if (expend) {
            // Expanded text scrolls inside a fixed d_140 box only from 7 lines up. For example, 4
            // lines use wrap content with no scrolling, while 9 lines get d_140 with scrolling.
            boolean scrollable = mTvMotto.getLineCount() >= 7;
            mTvMotto.setScrollable(scrollable);
            height = scrollable ? ScreenUtils.getDimen(R.dimen.d_140) : ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoadUtils.loadRes(R.drawable.ic_more_up, mIvMoreArrow);
            mLayoutFade.setEdgeSizes(0, 0, 0, 0);
        } else {
            mTvMotto.setScrollable(false);
            // Collapsing resets the scroll so the first lines are the ones visible.
            mTvMotto.resetScroll();
            height = ScreenUtils.getDimen(R.dimen.d_36);
            ImageLoadUtils.loadRes(R.drawable.ic_more_down, mIvMoreArrow);
            // Only the collapsed state has a fading edge, sized d_32; expanding clears all edges.
            mLayoutFade.setEdgeSizes(0, 0, ScreenUtils.getDimen(R.dimen.d_32), 0);
        }
        setHeight(height);
    }

    /**
     * 设置文字区域的高度
     */
    private void setHeight(int height) {
        ViewGroup.LayoutParams params = mTvMotto.getLayoutParams();
        params.height = height;
        mTvMotto.setLayoutParams(params);
        // The parent relayout is posted through mLlContent, so it is requested after the new
        // height is applied rather than during this call.
        mLlContent.post(() -> CoordinatorTabLayout.this.requestParentLayout());
    }
}
