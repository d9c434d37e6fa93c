/*
 * Binds the anchor-center layout: a banner, a TouchLinearLayout container and ten ItemLayout
 * entries, all under a LinearLayout root. Callers either use the two inflate overloads or pass an
 * existing root to bind directly, and both paths end in bind. It looks up twelve children by ID
 * and builds the holder only if each exists. The first absent view aborts binding with an
 * exception naming its resource.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.TouchLinearLayout;
import com.sysavik.user.R;

public final class UserActivityAnchorCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerRecommend;

  @NonNull
  public final ItemLayout ilAchievement;

  @NonNull
  public final ItemLayout ilContribution;

  @NonNull
  public final ItemLayout ilEarnings;

  @NonNull
  public final ItemLayout ilFansGroup;

  @NonNull
  public final ItemLayout ilForbidden;

  @NonNull
  public final ItemLayout ilLiveRecord;

  @NonNull
  public final ItemLayout ilManager;

  @NonNull
  public final ItemLayout ilPersonalActivity;

  @NonNull
  public final ItemLayout ilRecordCoachModeData;

  @NonNull
  public final ItemLayout ilSigning;

  @NonNull
  public final TouchLinearLayout tllBannerContainer;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument was
   * found and is non-null.
   */
  private UserActivityAnchorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerRecommend, @NonNull ItemLayout ilAchievement,
      @NonNull ItemLayout ilContribution, @NonNull ItemLayout ilEarnings,
      @NonNull ItemLayout ilFansGroup, @NonNull ItemLayout ilForbidden,
      @NonNull ItemLayout ilLiveRecord, @NonNull ItemLayout ilManager,
      @NonNull ItemLayout ilPersonalActivity, @NonNull ItemLayout ilRecordCoachModeData,
      @NonNull ItemLayout ilSigning, @NonNull TouchLinearLayout tllBannerContainer) {
    this.rootView = rootView;
    this.bannerRecommend = bannerRecommend;
    this.ilAchievement = ilAchievement;
    this.ilContribution = ilContribution;
    this.ilEarnings = ilEarnings;
    this.ilFansGroup = ilFansGroup;
    this.ilForbidden = ilForbidden;
    this.ilLiveRecord = ilLiveRecord;
    this.ilManager = ilManager;
    this.ilPersonalActivity = ilPersonalActivity;
    this.ilRecordCoachModeData = ilRecordCoachModeData;
    this.ilSigning = ilSigning;
    this.tllBannerContainer = tllBannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root has no container layout params until
    // it is set as content or added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the view is added only by the explicit
    // addView below. bind then runs on the inflated root either way.
    View root = inflater.inflate(R.layout.user_activity_anchor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAnchorCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw with id still set. With
    // twelve checks, a layout missing only tll_banner_container passes the first eleven and
    // reports that last one.
    missingId: {
      id = R.id.banner_recommend;
      BGABanner bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.il_achievement;
      ItemLayout ilAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ilAchievement == null) {
        break missingId;
      }

      id = R.id.il_contribution;
      ItemLayout ilContribution = ViewBindings.findChildViewById(rootView, id);
      if (ilContribution == null) {
        break missingId;
      }

      id = R.id.il_earnings;
      ItemLayout ilEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ilEarnings == null) {
        break missingId;
      }

      id = R.id.il_fans_group;
      ItemLayout ilFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (ilFansGroup == null) {
        break missingId;
      }

      id = R.id.il_forbidden;
      ItemLayout ilForbidden = ViewBindings.findChildViewById(rootView, id);
      if (ilForbidden == null) {
        break missingId;
      }

      id = R.id.il_live_record;
      ItemLayout ilLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (ilLiveRecord == null) {
        break missingId;
      }

      id = R.id.il_manager;
      ItemLayout ilManager = ViewBindings.findChildViewById(rootView, id);
      if (ilManager == null) {
        break missingId;
      }

      id = R.id.il_personal_activity;
      ItemLayout ilPersonalActivity = ViewBindings.findChildViewById(rootView, id);
      if (ilPersonalActivity == null) {
        break missingId;
      }

      id = R.id.il_record_coach_mode_data;
      ItemLayout ilRecordCoachModeData = ViewBindings.findChildViewById(rootView, id);
      if (ilRecordCoachModeData == null) {
        break missingId;
      }

      id = R.id.il_signing;
      ItemLayout ilSigning = ViewBindings.findChildViewById(rootView, id);
      if (ilSigning == null) {
        break missingId;
      }

      id = R.id.tll_banner_container;
      TouchLinearLayout tllBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tllBannerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrongly typed root
      // surfaces as ClassCastException instead of the missing-view message.
      return new UserActivityAnchorCenterBinding((LinearLayout) rootView, bannerRecommend,
          ilAchievement, ilContribution, ilEarnings, ilFansGroup, ilForbidden, ilLiveRecord,
          ilManager, ilPersonalActivity, ilRecordCoachModeData, ilSigning, tllBannerContainer);
    }
    // getResourceName resolves id through the root's Resources, so the message shows the readable
    // ID name instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
