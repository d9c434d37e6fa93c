/*
 * Binds the main_home_list_banner_detail layout, a FrameLayout root with one required ImageView;
 * inflate hands the inflated root to bind, which throws a NullPointerException naming iv_banner if
 * it is absent.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListBannerDetailBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor from the checked lookup, so it is never null on a returned
   * binding.
   */
  @NonNull
  public final ImageView ivBanner;

  private MainHomeListBannerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_list_banner_detail, parent, false);
    // Requires a non-null parent when true; the inflate call above never attaches, so this is the
    // only place the root joins a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListBannerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even though the
      // image was found.
      return new MainHomeListBannerDetailBinding((FrameLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
