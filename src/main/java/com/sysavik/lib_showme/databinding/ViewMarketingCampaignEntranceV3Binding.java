/*
 * Binds a layout with two paged areas under a ConstraintLayout root. Each area has a ViewPager2,
 * an IndicatorView and a RelativeLayout. Both inflate overloads build the view tree and pass it to
 * bind, which finds six children by id in a fixed order. The root itself is stored twice, as
 * rootView and as vpPendantRoot. A missing id surfaces at inflate or bind time as a
 * NullPointerException naming it.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_showme.R;
import com.zhpan.indicator.IndicatorView;

public final class ViewMarketingCampaignEntranceV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView vpIndicator;

  @NonNull
  public final IndicatorView vpIndicator2;

  @NonNull
  public final RelativeLayout vpPendantLayout1;

  @NonNull
  public final RelativeLayout vpPendantLayout2;

  /**
   * This is the same object as rootView. bind fills it by casting the root, since
   * findChildViewById searches only below rootView and could not return it.
   */
  @NonNull
  public final ConstraintLayout vpPendantRoot;

  @NonNull
  public final ViewPager2 vpPendent;

  @NonNull
  public final ViewPager2 vpPendent2;

  private ViewMarketingCampaignEntranceV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView vpIndicator, @NonNull IndicatorView vpIndicator2,
      @NonNull RelativeLayout vpPendantLayout1, @NonNull RelativeLayout vpPendantLayout2,
      @NonNull ConstraintLayout vpPendantRoot, @NonNull ViewPager2 vpPendent,
      @NonNull ViewPager2 vpPendent2) {
    this.rootView = rootView;
    this.vpIndicator = vpIndicator;
    this.vpIndicator2 = vpIndicator2;
    this.vpPendantLayout1 = vpPendantLayout1;
    this.vpPendantLayout2 = vpPendantLayout2;
    this.vpPendantRoot = vpPendantRoot;
    this.vpPendent = vpPendent;
    this.vpPendent2 = vpPendent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketingCampaignEntranceV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketingCampaignEntranceV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params; the add below happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_marketing_campaign_entrance_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketingCampaignEntranceV3Binding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order is indicator, indicator 2, pendant layout 1, pendant layout 2, pager, pager
      // 2; the error names the first absent id in this order.
      id = R.id.vp_indicator;
      IndicatorView vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_indicator_2;
      IndicatorView vpIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator2 == null) {
        break missingId;
      }

      id = R.id.vp_pendant_layout_1;
      RelativeLayout vpPendantLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vpPendantLayout1 == null) {
        break missingId;
      }

      id = R.id.vp_pendant_layout_2;
      RelativeLayout vpPendantLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (vpPendantLayout2 == null) {
        break missingId;
      }

      // This is taken from rootView by a cast with no null check. The cast runs before vp_pendent
      // is looked up, so a root that is not a ConstraintLayout throws a ClassCastException here
      // even if later ids are missing.
      ConstraintLayout vpPendantRoot = (ConstraintLayout) rootView;

      id = R.id.vp_pendent;
      ViewPager2 vpPendent = ViewBindings.findChildViewById(rootView, id);
      if (vpPendent == null) {
        break missingId;
      }

      id = R.id.vp_pendent_2;
      ViewPager2 vpPendent2 = ViewBindings.findChildViewById(rootView, id);
      if (vpPendent2 == null) {
        break missingId;
      }

      // The first argument and vpPendantRoot are the same view, passed under both names.
      return new ViewMarketingCampaignEntranceV3Binding((ConstraintLayout) rootView, vpIndicator,
          vpIndicator2, vpPendantLayout1, vpPendantLayout2, vpPendantRoot, vpPendent, vpPendent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
