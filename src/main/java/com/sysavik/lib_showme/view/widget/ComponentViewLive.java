/*
 * A card for a live room that shows a cover, an optional skin frame, a medal and PK badges, a
 * viewer count, a title and an author. init inflates the layout, binds the fields and schedules
 * adjustSizes to run after it has been posted. bindData calls adjustSizes again before loading
 * anything, because the isLarge result it sets chooses the cover image style, the skin image and
 * every size. The card's layout params must be set before either call, since the sizing reads
 * their width.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

public class ComponentViewLive extends LinearLayout {
    @BindView(R.id.fl_live_bg)
    FrameLayout mFlLiveBg;
    @BindView(R.id.iv_live_cover)
    ClipRoundImageView mIvLiveCover;
    @BindView(R.id.iv_live_skin)
    ImageView mIvLiveSkin;
    @BindView(R.id.iv_live_medal)
    ImageView mIvLiveMedal;
    @BindView(R.id.iv_live_pk)
    ImageView mIvLivePk;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_live_amount)
    TextView mTvLiveAmount;
    @BindView(R.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R.id.tv_live_author)
    TextView mTvLiveAuthor;
    /**
     * Stays true until adjustSizes first runs.
     */
    private boolean isLarge = true;

    public ComponentViewLive(Context context) {
        super(context);
        init(context);
    }

    /**
     * The posted adjustSizes runs on a later pass of the message loop, after the parent has
     * usually assigned layout params.
     */
    private void init(Context context){
        inflate(context, R.layout.item_common_live, this);
        // Fills each @BindView field from the views just inflated into this card.
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
        post(this::adjustSizes);
    }

    /**
     * Height-to-width ratio of the cover area: 0.75 for large cards and square for small ones.
     */
    private float getRate(){
        return isLarge ? 0.75f : 1;
    }

    /**
     * The card needs non-null data and data.getUser(). headMedalIcon is used only when the room
     * entrance has no image.
     */
    public void bindData(LiveShowEntity data, String headMedalIcon) {
        adjustSizes();
        // The style suffix added to the cover URL depends on isLarge, which the adjustSizes call
        // above has just refreshed.
        ImageLoadUtils.loadWithCrop(mIvLiveCover, ImageLoadUtils.appendOssProcess(data.getCover(), isLarge ? "style/8x" : "style/4x"), ImageLoadUtils.createRoundedPlaceholder(R.dimen.d_10), null);

        SkinInfo skinInfo = data.getRoomOuterFrame();
        if (skinInfo != null) {
            mIvLiveSkin.setVisibility(VISIBLE);
            // Large cards load the huge skin image, and small cards load the regular one.
            ImageLoadUtils.load(isLarge ? skinInfo.getHugeImage() : skinInfo.getImage(), mIvLiveSkin);
        } else {
            mIvLiveSkin.setVisibility(GONE);
        }
        if (data.getRoomEntrance() != null && data.getRoomEntrance().getImage() != null) {
            mIvLiveMedal.setVisibility(VISIBLE);
            ImageLoadUtils.load(data.getRoomEntrance().getImage(), mIvLiveMedal);

        } else if (!TextUtils.isEmpty(headMedalIcon)) {
            mIvLiveMedal.setVisibility(VISIBLE);
            ImageLoadUtils.load(headMedalIcon, mIvLiveMedal);
        } else {
            // INVISIBLE, not GONE, so the medal slot still takes up its space.
            mIvLiveMedal.setVisibility(INVISIBLE);
        }
        mIvLivePk.setVisibility(data.isOnPk() ? VISIBLE: GONE);
        mTvLiveAmount.setText(NumberFormatUtils.formatCount(data.getUv()));
        mTvLiveTitle.setText(data.getShowTitle());
        mTvLiveTitle.setVisibility(TextUtils.isEmpty(data.getShowTitle()) ? GONE : VISIBLE);
        mTvLiveAuthor.setText(data.getUser().getShowNickname());
        mTvLiveAuthor.setVisibility(!TextUtils.isEmpty(data.getUser().getShowNickname()) ? VISIBLE : GONE);
    }

    protected void adjustSizes() {
        // Example: on a 1080 px screen the threshold is 540, so a 600 px card is large and a 500
        // px card is small.
        isLarge = getLayoutParams().width > ScreenUtils.getScreenWidth() / 2;

        int marginSize;
        int topIconSize;
        int leftIconSize;
        int liveTitleTextSize;
        int liveAuthorTextSize;
        if (isLarge) {
            marginSize = ScreenUtils.getDimenPx( R.dimen.d_8);
            topIconSize = ScreenUtils.getDimenPx( R.dimen.d_22);
            leftIconSize = ScreenUtils.getDimenPx( R.dimen.d_18);
            liveTitleTextSize = ScreenUtils.getTextSizePx( R.dimen.s_14);
            liveAuthorTextSize = ScreenUtils.getTextSizePx( R.dimen.s_13);
        } else {
            marginSize = ScreenUtils.getDimenPx( R.dimen.d_6);
            topIconSize = ScreenUtils.getDimenPx( R.dimen.d_20);
            leftIconSize = ScreenUtils.getDimenPx( R.dimen.d_16);
            liveTitleTextSize = ScreenUtils.getTextSizePx( R.dimen.s_13);
            liveAuthorTextSize = ScreenUtils.getTextSizePx( R.dimen.s_12);
        }
        // The cast requires mRlTop's parent to be a FrameLayout; it sets top and side margins and
        // no bottom margin.
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) mRlTop.getLayoutParams();
        flParams.setMargins(marginSize, marginSize, marginSize, 0);
        mIvLiveMedal.getLayoutParams().height = topIconSize;
        mIvLivePk.getLayoutParams().height  = leftIconSize;
        // Example: a card 200 px wide makes the author line 200 px wide.
        mTvLiveAuthor.getLayoutParams().width = getLayoutParams().width;
        // Example: a large card 400 px wide gets a 300 px cover area, and a small card 200 px wide
        // gets a 200 px one.
        mFlLiveBg.getLayoutParams().height = (int) (getLayoutParams().width * getRate());

        // The sizes are already in pixels, so COMPLEX_UNIT_PX stops them from being scaled a
        // second time.
        mTvLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, liveTitleTextSize);
        mTvLiveAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, liveAuthorTextSize);

    }

    public ImageView getCoverView() {
        return mIvLiveCover;
    }

    /**
     * Every constructor ends in init, so the inflation and binding are the same whichever
     * constructor is used.
     */
    public ComponentViewLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComponentViewLive(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
