package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.mlvb.ui.widget.RelativeLayoutTouchMove;
import com.sysavik.showme.av.R;

import binding.ViewFinder;

/**
 * 说明：游戏悬浮窗
 */
public class FloatViewGameBurstView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here means the bindings are already gone and a second unbind()
     * throws.
     */
    private FloatViewGameBurstView target;

    /**
     * Assigns every view field on the target at once; must run after the layout holding these ids
     * is inflated into source.
     */
    @UiThread
    public FloatViewGameBurstView_ViewBinding(FloatViewGameBurstView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here rather than
        // leaving a null field.
        target.mGameContainer = ViewFinder.findRequiredViewAsType(source, R.ViewIds.game_container, "field 'mGameContainer'", RelativeLayoutTouchMove.class);
        target.mIvHeadBg = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
        target.mTvHourRankValue = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_hour_rank_value, "field 'mTvHourRankValue'", TextView.class);
        target.mTvTotalRankValue = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_total_rank_value, "field 'mTvTotalRankValue'", TextView.class);
        target.mRlyGameIngTop = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rly_game_ing_top, "field 'mRlyGameIngTop'", RelativeLayout.class);
        target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvSweetValue = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_sweet_value, "field 'mTvSweetValue'", TextView.class);
        target.mTvGameIngBoomNext = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_game_ing_boom_next, "field 'mTvGameIngBoomNext'", TextView.class);
        target.mLlyGameIngBottom = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lly_game_ing_bottom, "field 'mLlyGameIngBottom'", LinearLayout.class);
        target.mTvGameIngBoom = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_game_ing_boom, "field 'mTvGameIngBoom'", TextView.class);
        target.mTvBoomUpdate = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_boom_update, "field 'mTvBoomUpdate'", TextView.class);
        target.mTvRoomBanner = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_room_banner, "field 'mTvRoomBanner'", TextView.class);
        target.mLlyGameEndTop = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lly_game_end_top, "field 'mLlyGameEndTop'", LinearLayout.class);
        target.mTvGameEndBoomNum = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_game_end_boom_num, "field 'mTvGameEndBoomNum'", TextView.class);
        target.mLlyGameEndBottom = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lly_game_end_bottom, "field 'mLlyGameEndBottom'", LinearLayout.class);
    }

    /**
     * Nulls every view field so the target no longer holds views after it is unbound; overriding
     * classes must call this.
     */
    @CallSuper
    @Override
    public void unbind() {
        FloatViewGameBurstView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind() call hits the exception above.
        this.target = null;

        target.mGameContainer = null;
        target.mIvHeadBg = null;
        target.mTvHourRankValue = null;
        target.mTvTotalRankValue = null;
        target.mRlyGameIngTop = null;
        target.mProgressBar = null;
        target.mTvSweetValue = null;
        target.mTvGameIngBoomNext = null;
        target.mLlyGameIngBottom = null;
        target.mTvGameIngBoom = null;
        target.mTvBoomUpdate = null;
        target.mTvRoomBanner = null;
        target.mLlyGameEndTop = null;
        target.mTvGameEndBoomNum = null;
        target.mLlyGameEndBottom = null;
    }
}
