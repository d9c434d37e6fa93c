/*
 * Binds item_square_banner_detail, a FrameLayout with one required ClipRoundImageView child,
 * ivBanner. inflate hands the inflated root to bind, which finds the image view. bind throws a
 * NullPointerException naming the ID if the view is absent, and otherwise returns the binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

public final class ItemSquareBannerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipRoundImageView ivBanner;

  private ItemSquareBannerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ClipRoundImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so bind receives the
    // FrameLayout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_square_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareBannerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      // A view found under ivBanner but of another class throws ClassCastException at this
      // assignment, not the missing-view error.
      ClipRoundImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemSquareBannerDetailBinding((FrameLayout) rootView, ivBanner);
    }
    // Here id can only hold R.id.ivBanner, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
