/*
 * Binds the anchor center layout to AnchorCenterActivity. The constructor looks up each required
 * view by id and stores the rows and banner views in the activity's fields. It gives every
 * clickable row a DebouncingOnClickListener that forwards to onViewClicked. Ten views get click
 * listeners; il_achievement and il_manager are among them but have no field in the activity. The
 * clickable views are kept here so unbind can clear their listeners. unbind may run only once, and
 * it nulls every field it set.
 */
package com.sysavik.user.mine.account.anchor_center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.TouchLinearLayout;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private AnchorCenterActivity target;

  /**
   * This and each View field below are kept only so unbind can remove their click listeners.
   */
  private View earningsView;

  private View signingView;

  private View liveRecordView;

  private View contributionView;

  private View fansGroupView;

  private View forbiddenView;

  private View personalActivityView;

  private View recordCoachModeDataView;

  private View achievementView;

  private View managerView;

  @UiThread
  public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and uses the description string in its message,
    // so the layout must contain every view listed here.
    view = Utils.findRequiredView(source, R.id.il_earnings, "field 'mIlEarnings' and method 'onViewClicked'");
    // castView checks that the view is an ItemLayout before it is assigned.
    target.mIlEarnings = Utils.castView(view, R.id.il_earnings, "field 'mIlEarnings'", ItemLayout.class);
    earningsView = view;
    // DebouncingOnClickListener filters repeated taps before doClick runs; onViewClicked then
    // applies its own single-click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_signing, "field 'mIlSigning' and method 'onViewClicked'");
    target.mIlSigning = Utils.castView(view, R.id.il_signing, "field 'mIlSigning'", ItemLayout.class);
    signingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_live_record, "field 'mIlLiveRecord' and method 'onViewClicked'");
    target.mIlLiveRecord = Utils.castView(view, R.id.il_live_record, "field 'mIlLiveRecord'", ItemLayout.class);
    liveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_contribution, "field 'mIlContribution' and method 'onViewClicked'");
    target.mIlContribution = Utils.castView(view, R.id.il_contribution, "field 'mIlContribution'", ItemLayout.class);
    contributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_fans_group, "field 'mIlFansGroup' and method 'onViewClicked'");
    target.mIlFansGroup = Utils.castView(view, R.id.il_fans_group, "field 'mIlFansGroup'", ItemLayout.class);
    fansGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_forbidden, "field 'mIlForbidden' and method 'onViewClicked'");
    target.mIlForbidden = Utils.castView(view, R.id.il_forbidden, "field 'mIlForbidden'", ItemLayout.class);
    forbiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_personal_activity, "field 'mIlPersonalActivity' and method 'onViewClicked'");
    target.mIlPersonalActivity = Utils.castView(view, R.id.il_personal_activity, "field 'mIlPersonalActivity'", ItemLayout.class);
    personalActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_record_coach_mode_data, "field 'mIlRecordCoachModeData' and method 'onViewClicked'");
    target.mIlRecordCoachModeData = Utils.castView(view, R.id.il_record_coach_mode_data, "field 'mIlRecordCoachModeData'", ItemLayout.class);
    recordCoachModeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner and its container are looked up and type-checked in one call each; they get no
    // click listener.
    target.mBannerRecommend = Utils.findRequiredViewAsType(source, R.id.banner_recommend, "field 'mBannerRecommend'", BGABanner.class);
    target.mTllBannerContainer = Utils.findRequiredViewAsType(source, R.id.tll_banner_container, "field 'mTllBannerContainer'", TouchLinearLayout.class);
    // Required in the layout although the activity keeps no field for it. Its clicks go to the
    // same onViewClicked, where handleViewClick matches il_achievement.
    view = Utils.findRequiredView(source, R.id.il_achievement, "method 'onViewClicked'");
    achievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same as il_achievement: required and clickable, with no activity field.
    view = Utils.findRequiredView(source, R.id.il_manager, "method 'onViewClicked'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorCenterActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    target.mIlEarnings = null;
    target.mIlSigning = null;
    target.mIlLiveRecord = null;
    target.mIlContribution = null;
    target.mIlFansGroup = null;
    target.mIlForbidden = null;
    target.mIlPersonalActivity = null;
    target.mIlRecordCoachModeData = null;
    target.mBannerRecommend = null;
    target.mTllBannerContainer = null;

    // Listeners are removed from the stored views so they no longer reach the activity through the
    // captured target.
    earningsView.setOnClickListener(null);
    earningsView = null;
    signingView.setOnClickListener(null);
    signingView = null;
    liveRecordView.setOnClickListener(null);
    liveRecordView = null;
    contributionView.setOnClickListener(null);
    contributionView = null;
    fansGroupView.setOnClickListener(null);
    fansGroupView = null;
    forbiddenView.setOnClickListener(null);
    forbiddenView = null;
    personalActivityView.setOnClickListener(null);
    personalActivityView = null;
    recordCoachModeDataView.setOnClickListener(null);
    recordCoachModeDataView = null;
    achievementView.setOnClickListener(null);
    achievementView = null;
    managerView.setOnClickListener(null);
    managerView = null;
  }
}
