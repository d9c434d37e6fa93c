/*
 * Binds the main_home_list_banner layout, a RelativeLayout root holding one required BGABanner;
 * inflate builds the tree, and bind checks for the banner before building the binding.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListBannerBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerRecommend;

  /**
   * The root itself under a second name; bind fills it from rootView, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  private MainHomeListBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerRecommend, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.bannerRecommend = bannerRecommend;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below, so the returned binding
    // wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.main_home_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so the exception, if thrown, always names banner_recommend.
    missingId: {
      id = R.id.banner_recommend;
      BGABanner bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      return new MainHomeListBannerBinding((RelativeLayout) rootView, bannerRecommend,
          layoutContainer);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
