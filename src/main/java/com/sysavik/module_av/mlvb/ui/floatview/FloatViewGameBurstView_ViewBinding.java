/*
 * Binds fifteen views of the game float window layout onto fields of FloatViewGameBurstView and
 * later clears them again. The constructor looks up each id under the given source view and stores
 * the cast result on the target. unbind nulls those same fields and the held target. The
 * constructor must run first, and unbind may run only once, because a second call finds the target
 * already gone and throws.
 */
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

import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

/**
 * 说明：游戏悬浮窗
 */
public class FloatViewGameBurstView_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as cleared, and unbind
     * relies on that to reject a second call.
     */
    private FloatViewGameBurstView target;

    /**
     * Must run on the UI thread because it reads the view hierarchy under source, which has to
     * contain every id bound below.
     */
    @UiThread
    public FloatViewGameBurstView_ViewBinding(FloatViewGameBurstView target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required variant. An id missing from the layout throws
        // with the quoted field name in the message, and a view of another class fails the type
        // check instead of leaving a wrong-typed field.
        target.mGameContainer = Utils.findRequiredViewAsType(source, R.id.game_container, "field 'mGameContainer'", TouchMoveLayout.class);
        target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
        target.mTvHourRankValue = Utils.findRequiredViewAsType(source, R.id.tv_hour_rank_value, "field 'mTvHourRankValue'", TextView.class);
        target.mTvTotalRankValue = Utils.findRequiredViewAsType(source, R.id.tv_total_rank_value, "field 'mTvTotalRankValue'", TextView.class);
        target.mRlyGameIngTop = Utils.findRequiredViewAsType(source, R.id.rly_game_ing_top, "field 'mRlyGameIngTop'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvSweetValue = Utils.findRequiredViewAsType(source, R.id.tv_sweet_value, "field 'mTvSweetValue'", TextView.class);
        target.mTvGameIngBoomNext = Utils.findRequiredViewAsType(source, R.id.tv_game_ing_boom_next, "field 'mTvGameIngBoomNext'", TextView.class);
        target.mLlyGameIngBottom = Utils.findRequiredViewAsType(source, R.id.lly_game_ing_bottom, "field 'mLlyGameIngBottom'", LinearLayout.class);
        target.mTvGameIngBoom = Utils.findRequiredViewAsType(source, R.id.tv_game_ing_boom, "field 'mTvGameIngBoom'", TextView.class);
        target.mTvBoomUpdate = Utils.findRequiredViewAsType(source, R.id.tv_boom_update, "field 'mTvBoomUpdate'", TextView.class);
        target.mTvRoomBanner = Utils.findRequiredViewAsType(source, R.id.tv_room_banner, "field 'mTvRoomBanner'", TextView.class);
        target.mLlyGameEndTop = Utils.findRequiredViewAsType(source, R.id.lly_game_end_top, "field 'mLlyGameEndTop'", LinearLayout.class);
        target.mTvGameEndBoomNum = Utils.findRequiredViewAsType(source, R.id.tv_game_end_boom_num, "field 'mTvGameEndBoomNum'", TextView.class);
        target.mLlyGameEndBottom = Utils.findRequiredViewAsType(source, R.id.lly_game_end_bottom, "field 'mLlyGameEndBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FloatViewGameBurstView target = this.target;
        // A repeated unbind lands here, since the first call already nulled the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the target reachable for the nulling below while the field itself
        // is already cleared, so any later call trips the guard above.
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
