/*
 * Connects a LiveRoomDialogCyvaLiaOverView to its inflated layout with ButterKnife. The
 * constructor looks up each required view under the source view, casts it to the declared widget
 * type and writes it into the target's fields. It then hooks five clickable views to the target's
 * single onClick handler, and keeps those five views in its own fields so unbind can detach their
 * listeners later. The constructor must run before the target uses any bound field. Unbind may run
 * only once, and afterwards every bound field on the target is null again.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogCyvaLiaOverView_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private LiveRoomDialogCyvaLiaOverView target;

  /**
   * Kept only so unbind can remove the click listener. This view is also stored in the target's
   * mFlyUnjoinClubSendGift field, while the other four clickable views are held here alone.
   */
  private View viewUnjoinClubSendGift;

  private View viewClubInfo;

  private View viewStreamerRanking;

  private View viewSendGift;

  private View viewRule;

  /**
   * A missing view id makes the Utils lookups throw IllegalStateException, with the quoted field
   * or method description in the message. A view of the wrong class fails the cast the same way,
   * so every id and widget type here must stay in step with the layout and the dialog's field
   * types.
   */
  @UiThread
  public LiveRoomDialogCyvaLiaOverView_ViewBinding(final LiveRoomDialogCyvaLiaOverView target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the current lookup until the view is copied into
    // its tracking field and given a listener.
    View view;
    target.mSvCyvaLiaOverview = Utils.findRequiredViewAsType(source, R.id.sv_fans_club_overview, "field 'mSvCyvaLiaOverview'", ScrollView.class);
    target.mFlyLayoutJoins = Utils.findRequiredViewAsType(source, R.id.fly_layout_joins, "field 'mFlyLayoutJoins'", FrameLayout.class);
    target.mLlyCyvaLiaOverViewUnjoin = Utils.findRequiredViewAsType(source, R.id.lly_fans_club_overview_unjoin, "field 'mLlyCyvaLiaOverViewUnjoin'", LinearLayout.class);
    target.mLlyCyvaLiaOverViewJoin = Utils.findRequiredViewAsType(source, R.id.lly_fans_club_overview_join, "field 'mLlyCyvaLiaOverViewJoin'", LinearLayout.class);
    // This view is both a field and a click source, so it is fetched untyped once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.fly_unjoin_club_send_gift, "field 'mFlyUnjoinClubSendGift' and method 'onClick'");
    target.mFlyUnjoinClubSendGift = Utils.castView(view, R.id.fly_unjoin_club_send_gift, "field 'mFlyUnjoinClubSendGift'", FrameLayout.class);
    viewUnjoinClubSendGift = view;
    // DebouncingOnClickListener ignores any debounced click that arrives before it re-enables
    // itself on the next main-thread pass, so a quick double tap reaches onClick once. The clicked
    // view is passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here to the next listener, each lookup only fills a target field and adds no behaviour;
    // any one missing from the layout fails the whole binding.
    target.mFlyLayoutCyvaLiaBg = Utils.findRequiredViewAsType(source, R.id.fly_layout_fans_club_bg, "field 'mFlyLayoutCyvaLiaBg'", ConstraintLayout.class);
    target.mTvFansValue = Utils.findRequiredViewAsType(source, R.id.tv_fans_value, "field 'mTvFansValue'", TextView.class);
    target.mIvFansFirst = Utils.findRequiredViewAsType(source, R.id.iv_fans_first, "field 'mIvFansFirst'", ImageView.class);
    target.mIvFansSecond = Utils.findRequiredViewAsType(source, R.id.iv_fans_second, "field 'mIvFansSecond'", ImageView.class);
    target.mIvFansThird = Utils.findRequiredViewAsType(source, R.id.iv_fans_third, "field 'mIvFansThird'", ImageView.class);
    target.mTvStreamerNo = Utils.findRequiredViewAsType(source, R.id.tv_streamer_no, "field 'mTvStreamerNo'", TextView.class);
    target.mTvStreamerNoDesc = Utils.findRequiredViewAsType(source, R.id.tv_streamer_no_desc, "field 'mTvStreamerNoDesc'", TextView.class);
    target.mTvEnterLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_enter_live_status, "field 'mTvEnterLiveStatus'", TextView.class);
    target.mTvSeeLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_see_live_status, "field 'mTvSeeLiveStatus'", TextView.class);
    target.bgvLiveStatus = Utils.findRequiredViewAsType(source, R.id.bgv_live_status, "field 'bgvLiveStatus'", BackgroundView.class);
    target.bgvSee = Utils.findRequiredViewAsType(source, R.id.bgv_see, "field 'bgvSee'", BackgroundView.class);
    target.mTvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'mTvMedal'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvUserIntimateValue = Utils.findRequiredViewAsType(source, R.id.tv_intimate_value, "field 'mTvUserIntimateValue'", TextView.class);
    target.mTvUserTodayValue = Utils.findRequiredViewAsType(source, R.id.tv_today_value, "field 'mTvUserTodayValue'", TextView.class);
    target.mTvUserTodayValueTotal = Utils.findRequiredViewAsType(source, R.id.tv_today_value_total, "field 'mTvUserTodayValueTotal'", TextView.class);
    target.bvUpDown = Utils.findRequiredViewAsType(source, R.id.bv_exp_up_down, "field 'bvUpDown'", BackgroundView.class);
    target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_exp_up_down, "field 'tvUpDown'", TextView.class);
    target.mTvUserLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'mTvUserLevelDesc'", TextView.class);
    target.mTvUserLevelValue = Utils.findRequiredViewAsType(source, R.id.tv_level_value, "field 'mTvUserLevelValue'", TextView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ColorProgressBar.class);
    target.mFansMedal = Utils.findRequiredViewAsType(source, R.id.fans_medal, "field 'mFansMedal'", TextView.class);
    target.mIvStreamerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_streamer_avatar, "field 'mIvStreamerAvatar'", ImageView.class);
    target.mTvStreamerNickname = Utils.findRequiredViewAsType(source, R.id.tv_streamer_nickname, "field 'mTvStreamerNickname'", TextView.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'mMultiStatusView'", MultiStatusView.class);
    target.tvTodayDesc = Utils.findRequiredViewAsType(source, R.id.tv_today_desc, "field 'tvTodayDesc'", TextView.class);
    target.tvIntimateDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimate_desc, "field 'tvIntimateDesc'", TextView.class);
    target.bgvTipAccelerateFansDialog = Utils.findRequiredViewAsType(source, R.id.bgv_tip_accelerate_fans_dialog, "field 'bgvTipAccelerateFansDialog'", LinearLayout.class);
    target.tvTipAccelerateFansDialog = Utils.findRequiredViewAsType(source, R.id.tv_tip_accelerate_fans_dialog, "field 'tvTipAccelerateFansDialog'", TextView.class);
    // The next four views are looked up only for their listener. The target has no field for them,
    // so their references live solely in this binding.
    view = Utils.findRequiredView(source, R.id.cl_club_info, "method 'onClick'");
    viewClubInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgv_streamer_ranking, "method 'onClick'");
    viewStreamerRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgv_send_gift, "method 'onClick'");
    viewSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogCyvaLiaOverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so a repeat call always stops at the check above.
    this.target = null;

    // Nulling these drops the dialog's references to the inflated views, so any use of them after
    // unbind throws NullPointerException.
    target.mSvCyvaLiaOverview = null;
    target.mFlyLayoutJoins = null;
    target.mLlyCyvaLiaOverViewUnjoin = null;
    target.mLlyCyvaLiaOverViewJoin = null;
    target.mFlyUnjoinClubSendGift = null;
    target.mFlyLayoutCyvaLiaBg = null;
    target.mTvFansValue = null;
    target.mIvFansFirst = null;
    target.mIvFansSecond = null;
    target.mIvFansThird = null;
    target.mTvStreamerNo = null;
    target.mTvStreamerNoDesc = null;
    target.mTvEnterLiveStatus = null;
    target.mTvSeeLiveStatus = null;
    target.bgvLiveStatus = null;
    target.bgvSee = null;
    target.mTvMedal = null;
    target.mIvUserAvatar = null;
    target.mTvUserNickname = null;
    target.mTvUserIntimateValue = null;
    target.mTvUserTodayValue = null;
    target.mTvUserTodayValueTotal = null;
    target.bvUpDown = null;
    target.tvUpDown = null;
    target.mTvUserLevelDesc = null;
    target.mTvUserLevelValue = null;
    target.tvCurrentLevel = null;
    target.mProgress = null;
    target.mFansMedal = null;
    target.mIvStreamerAvatar = null;
    target.mTvStreamerNickname = null;
    target.mMultiStatusView = null;
    target.tvTodayDesc = null;
    target.tvIntimateDesc = null;
    target.bgvTipAccelerateFansDialog = null;
    target.tvTipAccelerateFansDialog = null;

    // Each anonymous listener captured the final target, so removing the listeners keeps the views
    // from holding the dialog reachable after unbind.
    viewUnjoinClubSendGift.setOnClickListener(null);
    viewUnjoinClubSendGift = null;
    viewClubInfo.setOnClickListener(null);
    viewClubInfo = null;
    viewStreamerRanking.setOnClickListener(null);
    viewStreamerRanking = null;
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
