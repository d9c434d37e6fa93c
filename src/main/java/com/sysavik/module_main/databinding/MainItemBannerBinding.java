/*
 * Gives typed access to main_item_banner. Its LinearLayout root holds a BGABanner, an indicator
 * LinearLayout and three TextViews: a denominator, a molecule and a title. inflate builds the view
 * tree and passes the root to bind. bind looks up the five children in the order banner_recommend,
 * lly_indicator, tv_num_indicator_denominator, tv_num_indicator_molecule, tv_title. It throws a
 * NullPointerException naming the first one not found, and builds the holder only when all five
 * exist. Every field is final and is set once in the private constructor, so a binding always has
 * all six views.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.module_main.R;

public final class MainItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerRecommend;

  @NonNull
  public final LinearLayout llyIndicator;

  @NonNull
  public final TextView tvNumIndicatorDenominator;

  @NonNull
  public final TextView tvNumIndicatorMolecule;

  @NonNull
  public final TextView tvTitle;

  private MainItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerRecommend, @NonNull LinearLayout llyIndicator,
      @NonNull TextView tvNumIndicatorDenominator, @NonNull TextView tvNumIndicatorMolecule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerRecommend = bannerRecommend;
    this.llyIndicator = llyIndicator;
    this.tvNumIndicatorDenominator = tvNumIndicatorDenominator;
    this.tvNumIndicatorMolecule = tvNumIndicatorMolecule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield an unattached root, for callers that insert the view into a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. Attaching happens
    // afterwards only when asked, and it calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.main_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The lookups run in the order listed, and each one breaks out as soon as its view is missing.
    // For example, if both indicator TextViews are absent, id is left at
    // tv_num_indicator_denominator and that is the name the error reports.
    missingId: {
      id = R.id.banner_recommend;
      BGABanner bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.lly_indicator;
      LinearLayout llyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llyIndicator == null) {
        break missingId;
      }

      id = R.id.tv_num_indicator_denominator;
      TextView tvNumIndicatorDenominator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIndicatorDenominator == null) {
        break missingId;
      }

      id = R.id.tv_num_indicator_molecule;
      TextView tvNumIndicatorMolecule = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIndicatorMolecule == null) {
        break missingId;
      }

      // tv_title is checked last. It is therefore reported missing only when the banner, the
      // indicator layout and both indicator TextViews are all present.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed. A root of
      // another type raises a ClassCastException rather than the missing-view message.
      return new MainItemBannerBinding((LinearLayout) rootView, bannerRecommend, llyIndicator,
          tvNumIndicatorDenominator, tvNumIndicatorMolecule, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
