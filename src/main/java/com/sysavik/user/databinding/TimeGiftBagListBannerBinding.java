/*
 * Binds the time_gift_bag_list_banner layout: a FrameLayout root holding a TextView and an
 * ImageView. inflate builds the tree and calls bind. bind finds date_count_down and then
 * iv_banner, and returns the binding only when both are present. Otherwise it throws an exception
 * naming the first missing ID.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class TimeGiftBagListBannerBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout, and bind requires the inflated or
   * supplied root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateCountDown;

  @NonNull
  public final ImageView ivBanner;

  private TimeGiftBagListBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateCountDown, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.dateCountDown = dateCountDown;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeGiftBagListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeGiftBagListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is done by the addView call below. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.time_gift_bag_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeGiftBagListBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_count_down;
      TextView dateCountDown = ViewBindings.findChildViewById(rootView, id);
      if (dateCountDown == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new TimeGiftBagListBannerBinding((FrameLayout) rootView, dateCountDown, ivBanner);
    }
    // Converts the integer ID to its resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
