/*
 * Wraps the main_item_banner_detail layout, a FrameLayout root holding one ImageView named
 * ivBanner. inflate builds the tree and hands the root to bind. bind finds ivBanner directly by
 * id, throws a NullPointerException naming iv_banner if it is absent, and otherwise casts the root
 * and builds the holder.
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

public final class MainItemBannerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private MainItemBannerDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the caller a root that is not attached to any parent, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_item_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBannerDetailBinding bind(@NonNull View rootView) {
    // A single required child is checked without the labeled block, and its id is written out in
    // both the lookup and the error.
    ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
    if (ivBanner == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast comes after the child check, so a root of the wrong type fails here
    // with a ClassCastException.
    return new MainItemBannerDetailBinding((FrameLayout) rootView, ivBanner);
  }
}
