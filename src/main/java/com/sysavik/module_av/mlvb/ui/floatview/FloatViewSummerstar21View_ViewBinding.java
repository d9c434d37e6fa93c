/*
 * Connects a FloatViewSummerstar21View to the views of its inflated layout. The constructor looks
 * up each required id under source and assigns it to the matching target field. It also gives
 * three container views click listeners that all forward to target.onViewClicked. Those three
 * views are kept in this object's own fields so that unbind can detach their listeners after the
 * target fields are cleared. unbind may be called only once after construction; it nulls every
 * bound target field and every listener, so nothing here still points at the view hierarchy.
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

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FloatViewSummerstar21View_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FloatViewSummerstar21View target;

  /**
   * Holds the same view as target.mSpring21GroupContainerLl, so unbind can remove its click
   * listener after that target field has been nulled.
   */
  private View groupContainerView;

  private View starContainerView;

  private View starRlView;

  @UiThread
  public FloatViewSummerstar21View_ViewBinding(FloatViewSummerstar21View target, View source) {
    this.target = target;

    View view;
    target.mSpring21GroupTitleTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_title_tv, "field 'mSpring21GroupTitleTv'", TextView.class);
    target.mSpring21GroupValueTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_value_tv, "field 'mSpring21GroupValueTv'", TextView.class);
    target.mSpring21GroupRankTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_rank_tv, "field 'mSpring21GroupRankTv'", TextView.class);
    target.mSpring21GroupStarTitleTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_star_title_tv, "field 'mSpring21GroupStarTitleTv'", TextView.class);
    target.mSpring21GroupStarValueTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_star_value_tv, "field 'mSpring21GroupStarValueTv'", TextView.class);
    target.mSpring21GroupPreviousTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_previous_tv, "field 'mSpring21GroupPreviousTv'", TextView.class);
    target.mSpring21GroupNextTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_next_tv, "field 'mSpring21GroupNextTv'", TextView.class);
    target.mSpring21GroupPreviousNextLl = Utils.findRequiredViewAsType(source, R.id.spring21_group_previous_next_ll, "field 'mSpring21GroupPreviousNextLl'", LinearLayout.class);
    target.mSpring21GroupLl = Utils.findRequiredViewAsType(source, R.id.spring21_group_ll, "field 'mSpring21GroupLl'", LinearLayout.class);
    target.mSpring21GroupLoseTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_lose_tv, "field 'mSpring21GroupLoseTv'", TextView.class);
    target.mSpring21GroupTimingTv = Utils.findRequiredViewAsType(source, R.id.spring21_group_timing_tv, "field 'mSpring21GroupTimingTv'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the typed field, kept
    // for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.spring21_group_container_ll, "field 'mSpring21GroupContainerLl' and method 'onViewClicked'");
    target.mSpring21GroupContainerLl = Utils.castView(view, R.id.spring21_group_container_ll, "field 'mSpring21GroupContainerLl'", RelativeLayout.class);
    groupContainerView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a fast double tap calls onViewClicked once. All three clickable views pass the clicked view
    // itself, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSpring21StarGiftIv = Utils.findRequiredViewAsType(source, R.id.spring21_star_gift_iv, "field 'mSpring21StarGiftIv'", ImageView.class);
    target.mSpring21StarPb = Utils.findRequiredViewAsType(source, R.id.spring21_star_pb, "field 'mSpring21StarPb'", ProgressBar.class);
    target.mSpring21StarNeedTv = Utils.findRequiredViewAsType(source, R.id.spring21_star_need_tv, "field 'mSpring21StarNeedTv'", TextView.class);
    target.mSpring21StarTimingTv = Utils.findRequiredViewAsType(source, R.id.spring21_star_timing_tv, "field 'mSpring21StarTimingTv'", TextView.class);
    target.mSpring21StartLockLl = Utils.findRequiredViewAsType(source, R.id.spring21_start_lock_ll, "field 'mSpring21StartLockLl'", LinearLayout.class);
    target.mSpring21StartUnlockTimeTv = Utils.findRequiredViewAsType(source, R.id.spring21_start_unlock_time_tv, "field 'mSpring21StartUnlockTimeTv'", TextView.class);
    target.mSpring21StartUnlockLl = Utils.findRequiredViewAsType(source, R.id.spring21_start_unlock_ll, "field 'mSpring21StartUnlockLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spring21_star_container_ll, "field 'mSpring21StarContainerLl' and method 'onViewClicked'");
    target.mSpring21StarContainerLl = Utils.castView(view, R.id.spring21_star_container_ll, "field 'mSpring21StarContainerLl'", RelativeLayout.class);
    starContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSpring21StarTv = Utils.findRequiredViewAsType(source, R.id.spring21_star_tv, "field 'mSpring21StarTv'", TextImageView.class);
    // Third clickable view; like the two containers above, it is tracked in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.spring21_star_rl, "field 'mSpring21StarRl' and method 'onViewClicked'");
    target.mSpring21StarRl = Utils.castView(view, R.id.spring21_star_rl, "field 'mSpring21StarRl'", RelativeLayout.class);
    starRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameContainerSpring21 = Utils.findRequiredViewAsType(source, R.id.game_container_spring21, "field 'mGameContainerSpring21'", GameTouchMoveLayout.class);
  }

  /**
   * A second call throws instead of silently succeeding, because target is checked and cleared
   * before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    FloatViewSummerstar21View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above even if a later step throws.
    this.target = null;

    target.mSpring21GroupTitleTv = null;
    target.mSpring21GroupValueTv = null;
    target.mSpring21GroupRankTv = null;
    target.mSpring21GroupStarTitleTv = null;
    target.mSpring21GroupStarValueTv = null;
    target.mSpring21GroupPreviousTv = null;
    target.mSpring21GroupNextTv = null;
    target.mSpring21GroupPreviousNextLl = null;
    target.mSpring21GroupLl = null;
    target.mSpring21GroupLoseTv = null;
    target.mSpring21GroupTimingTv = null;
    target.mSpring21GroupContainerLl = null;
    target.mSpring21StarGiftIv = null;
    target.mSpring21StarPb = null;
    target.mSpring21StarNeedTv = null;
    target.mSpring21StarTimingTv = null;
    target.mSpring21StartLockLl = null;
    target.mSpring21StartUnlockTimeTv = null;
    target.mSpring21StartUnlockLl = null;
    target.mSpring21StarContainerLl = null;
    target.mSpring21StarTv = null;
    target.mSpring21StarRl = null;
    target.mGameContainerSpring21 = null;

    // The anonymous listeners capture target, so detaching them breaks the reference from these
    // views back to the target once binding ends.
    groupContainerView.setOnClickListener(null);
    groupContainerView = null;
    starContainerView.setOnClickListener(null);
    starContainerView = null;
    starRlView.setOnClickListener(null);
    starRlView = null;
  }
}
