/*
 * Shows the cached user's profile page (nickname, ID, feature markers, fan and follow counts,
 * level, avatar with pendant and blurred background) plus rows that open other screens.
 * initWithBundle first paints whatever UserProfileCache holds, and MinePresenter later delivers
 * fresh data through showUserInfo; a refresh is requested on every resume and every un-hide while
 * the fragment is visible. Each bound click goes to onViewClicked, which wraps the call in an
 * AspectJ join point and hands it to SingleClickAspect. If the aspect proceeds, ViewClickJoinPoint
 * calls dispatchViewClick, which picks the target screen by view ID.
 */
package com.sysavik.user.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mvp.MinePresenter;
import mvp.MineView;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NetworkUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.activity.ContainerActivity;
import com.sysavik.lib_showme.view.widget.FeatureMarkerLayout;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.center.personal_center.PersonalCenterActivity;
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity;
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity;
import com.sysavik.user.mine.fans.FansMedalActivity;
import com.sysavik.user.setting.SettingActivity;
import com.sysavik.user.video.MyVideoActivity;

import org.aspectj.runtime.reflect.Factory;
import router.RouterHolder;

import org.aspectj.lang.JoinPoint;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {
    /**
     * Static description of onViewClicked's execution, built once in the static block and reused
     * by every click to create its JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * Last value passed to onHiddenChanged; onResume reads it so a hidden fragment does not
     * refresh when its host resumes.
     */
    private boolean hidden = false;

    /**
     * Avatar URL whose blurred copy is currently in mIvBg; bindUserInfo compares against it to
     * avoid reloading the background.
     */
    private String lastAvatarUrl;
    /**
     * The views below are assigned by MineFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable between the two.
     */
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;

    @BindView(R2.id.up_avatar)
    UserPendantAvatar mUpAvatar;

    @BindView(R2.id.tv_streamer_nickname)
    TextView mTvStreamerNickname;

    @BindView(R2.id.tv_streamer_id)
    TextView mTvStreamerId;

    @BindView(R2.id.feature_market)
    FeatureMarkerLayout mFeatureMarkerLayout;

    @BindView(R2.id.tv_follow_num)
    TextView mTvFollowNum;

    @BindView(R2.id.rly_follow)
    LinearLayout mRlyFollow;

    @BindView(R2.id.tv_fans_num)
    TextView mTvFansNum;

    @BindView(R2.id.rly_fans)
    LinearLayout mRlyFans;

    @BindView(R2.id.iv_invitation)
    ImageView mIvInvitation;

    @BindView(R2.id.layout_account)
    ItemLayout mLayoutAccount;

    @BindView(R2.id.layout_guild)
    ItemLayout mLayoutGuild;

    @BindView(R2.id.layout_anchor)
    ItemLayout mLayoutAnchor;

    @BindView(R2.id.layout_level)
    ItemLayout mLayoutLevel;

    @BindView(R2.id.layout_fans_medal)
    ItemLayout mLayoutFansMedal;

    @BindView(R2.id.layout_my_video)
    ItemLayout mLayoutMyVideo;

    @BindView(R2.id.layout_setting)
    ItemLayout mLayoutSetting;

    @BindView(R2.id.main_bottom)
    View mMainBottom;

    static {
        // Runs when the class loads, so the static part exists before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        // The signature names onViewClicked(View) returning void in this class, the method whose
        // execution the aspect wraps.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.sysavik.user.mine.MineFragment", "android.view.View", "view", "", "void"),
                107);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // Status 4 is the one initWithBundle shows when there is no network; its retry action asks
        // the presenter to fetch again.
        statusView.setRetryListener(4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().refresh();
            }
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void showUserInfo(SimpleUserEntity entity) {
        showStatus(0);
        bindUserInfo(entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh fires when the fragment becomes visible, and the flag is stored afterwards
        // so onResume sees the current visibility.
        if (!hidden) {
            getPresenter().refresh();
        }
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; in that case the refresh comes from onHiddenChanged(false)
        // instead.
        if (!hidden) {
            getPresenter().refresh();
        }
    }

    // The click is handled through SingleClickAspect, which then calls dispatchViewClick.
    @OnClick
    @SingleClick(2000)
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order fragment, view, join point must match the indices that
            // ViewClickJoinPoint.run reads.
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether to run the closure; dispatchViewClick executes only if it
            // does, so a click the aspect filters opens nothing.
            aspect.aroundJoinPoint(new ViewClickJoinPoint(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves this method unchanged and unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Static, so it receives the fragment explicitly from the closure; it routes by the clicked
     * view's ID, and an ID matching no branch does nothing.
     */
    static final void dispatchViewClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.rly_follow) {
            // The follow and fans branches differ only in the second argument and the title
            // string; both pass the cached user's ID.
            ContainerActivity.start("streamer", "mine_fragment_follow", UserProfileCache.getInstance().getUserId(), fragment.getString(R.string.following));
        } else if (id == R.id.rly_fans) {
            ContainerActivity.start("streamer", "mine_fragment_fans", UserProfileCache.getInstance().getUserId(), fragment.getString(R.string.fans));
        } else if (id == R.id.bt_relationship) {
            PersonalCenterActivity.start();
        } else if (id == R.id.iv_invitation) {
            ShowMeNavigator.getInstance().openWebActivity(ShowmeConstants.GameUrls.INVITATION_URL);
        } else if (id == R.id.layout_account) {
            fragment.startActivity(new Intent(fragment.getContext(), EleCoinReChargeActivity.class));
        } else if (id == R.id.layout_guild) {
            // 公会中心

            if (!TextUtils.isEmpty(UserProfileCache.getInstance().getAssociationAdminLoginUrl())) {
                // The click does nothing when the cached admin login URL is empty; the row itself
                // is only visible for association admins, as set in bindUserInfo.
                RouterHolder.getInstance().build("/web/activity").withString("url", UserProfileCache.getInstance().getAssociationAdminLoginUrl()).navigation();
            }

        } else if (id == R.id.layout_anchor) {
            fragment.startActivity(new Intent(fragment.getContext(), AnchorCenterActivity.class));

        } else if (id == R.id.layout_level) {
            // An empty level URL means there is no page to open; bindUserInfo hides the row's
            // arrow in the same case, so the row looks inert.
            if (TextUtils.isEmpty(UserProfileCache.getInstance().getUserLevelPageUrl())) {
                return;
            }
            ShowMeNavigator.getInstance().openWebActivity(UserProfileCache.getInstance().getUserLevelPageUrl());

        } else if (id == R.id.layout_fans_medal) {
            fragment.startActivity(new Intent(fragment.getContext(), FansMedalActivity.class));

        } else if (id == R.id.layout_my_video) {
            MyVideoActivity.openMyVideo();

        } else if (id == R.id.layout_setting) {
            SettingActivity.openSettings();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // When offline at creation, status 4 is shown with the retry listener set in
        // onStatusViewReady, yet the cached user is still bound below.
        if (!NetworkUtils.isConnected(getContext())) {
            showStatus(4);
        }
        setupInvitationImage();
        // Paints cached data at once; the presenter's refresh later calls showUserInfo with fresh
        // data.
        bindUserInfo(UserProfileCache.getInstance().getUser());
    }

    private void setupInvitationImage() {
        ImageLoadUtils.loadRes(R.drawable.mine_invitation, mIvInvitation);

        ViewGroup.LayoutParams params = mIvInvitation.getLayoutParams();
        // Width is the screen width minus the d_12 margin on each side, and the height keeps
        // 351:77 with integer division: for a 1080 px screen with d_12 at 36 px, width is 1008 and
        // height is 77616 / 351, truncated to 221.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.getDimensionPixelSize(R.dimen.d_12) * 2;
        // Keep the 351:77 width-to-height ratio.
        params.height = params.width * 77 / 351;
        mIvInvitation.setLayoutParams(params);
    }

    @SuppressLint("StringFormatInvalid")
    private void bindUserInfo(SimpleUserEntity user) {
        // A null user, for example when UserProfileCache holds none, leaves every view unchanged.
        if (user == null) {
            return;
        }
        mTvStreamerNickname.setText(user.getNickname());
        // The ID text is the x_id_with_desc resource with the user ID substituted.
        mTvStreamerId.setText(String.format(getContext().getResources().getString(R.string.x_id_with_desc), user.getUserId()));
        mFeatureMarkerLayout.bind(user);
        // Counts and level come from UserProfileCache.getUser(), not from the argument; they match
        // the argument only when it is the cached user, as in initWithBundle.
        mTvFansNum.setText(NumberFormatUtils.format(UserProfileCache.getInstance().getUser().getFans()));
        mTvFollowNum.setText(NumberFormatUtils.format(UserProfileCache.getInstance().getUser().getSubscriptions()));
        mLayoutLevel.setValue(UserProfileCache.getInstance().getUser().showLevel());

        // 等级链接为空时隐藏右侧箭头
        if (TextUtils.isEmpty(UserProfileCache.getInstance().getUserLevelPageUrl())) {
            mLayoutLevel.setIvRightVisibility(View.GONE);
        } else {
            mLayoutLevel.setIvRightVisibility(View.VISIBLE);
        }

        // Bind avatar with pendant
        mUpAvatar.setAvatarImage(user.getAvatar(), "style/4x", false);
        mUpAvatar.applyPendant(user.getUserAvatarPendant());

        // 头像变化时才重新加载背景
        if (TextUtils.isEmpty(lastAvatarUrl) || !TextUtils.equals(lastAvatarUrl, user.getAvatar())) {
            // First bind: lastAvatarUrl is null, so the blur loads; a refresh with the same URL
            // skips it, and a new URL reloads it. An empty avatar keeps lastAvatarUrl empty, so
            // the blur reloads on every bind.
            lastAvatarUrl = user.getAvatar();
            ImageLoadUtils.loadDefaultBlur(user.getAvatar(), mIvBg);
        }

        // 公会中心
        if (UserProfileCache.getInstance().isAssociationAdmin()) {
            mLayoutGuild.setVisibility(View.VISIBLE);
        } else {
            mLayoutGuild.setVisibility(View.GONE);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as-is even when checked; the
     * RuntimeException return type only lets callers write throw rethrow(...) so the statement
     * counts as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
