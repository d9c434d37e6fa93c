/*
 * Shows extra gift information panels, and a one-time tip, inside a single FrameLayout container.
 * Callers add panels with addGiftInfo and remove them with clearGiftInfo. A tap on the container
 * outside any clickable child asks the presenter to dismiss. showRankTipsIfNeeded adds the tip
 * until the user confirms it. The confirmation is then stored in preferences, so the tip does not
 * appear again.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.R2;
import com.sysavik.lib_showme.gift.giftinfo.GiftInfo;

import app.dialog.BaseMvpView;

public class GiftSpecInfoView extends BaseMvpView<GiftSpecPresenter> {
    /**
     * Preference key for the tip confirmation. It is false until btnKnow is tapped, and after that
     * showRankTipsIfNeeded returns early.
     */
    private final String tipsKnowKey = "KEY_IM_UN_ADD_RANK_TIPS_KNOW";
    @BindView(R2.id.gift_game_info_container)
    FrameLayout giftGameInfoContainer;

    public GiftSpecInfoView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_function_gift_spec_info;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void onRefresh() {

    }

    /**
     * The GiftInfo object must also be a View, or the cast throws ClassCastException. Making the
     * view clickable means taps inside it are handled by the view and do not reach the container's
     * dismiss handler.
     */
    public void addGiftInfo(GiftInfo info) {
        final View view = (View) info;
        view.setClickable(true);
        ViewGroup.LayoutParams layoutParams = info.getGiftInfoLayoutParams();
        giftGameInfoContainer.addView(view, layoutParams);
    }

    @Override
    protected GiftSpecPresenter createPresenter() {
        return new GiftSpecPresenter(this);
    }

    public void clearGiftInfo() {
        giftGameInfoContainer.removeAllViews();
    }

    public void showRankTipsIfNeeded() {
        if (PrefUtils.getBoolean(tipsKnowKey, false)) {
            return;
        }

        // Inflating with the container as parent, without attaching, gives the view
        // FrameLayout.LayoutParams, which the cast below depends on.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_un_add_rank_tips, giftGameInfoContainer, false);
        // Clickable for the same reason as in addGiftInfo: a tap on the tip must not dismiss.
        view.setClickable(true);
        view.findViewById(R.id.btnKnow).setOnClickListener(this::onTipsKnowClicked);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = ScreenUtils.getDimensionPixelSize(R.dimen.d_6);
        giftGameInfoContainer.addView(view, layoutParams);
    }

    /**
     * Saves the confirmation before clearing. clearGiftInfo removes every child of the container,
     * including any gift info panels, not just the tip.
     */
    private void onTipsKnowClicked(View view) {
        PrefUtils.putBoolean(tipsKnowKey, true);
        clearGiftInfo();
    }

    @OnClick(R2.id.gift_game_info_container)
    public void onViewClicked(View view) {
        // Reacts only to taps on the container itself.
        if (view.getId() == R.id.gift_game_info_container) {
            presenter.notifyDismiss();
        }
    }
}
