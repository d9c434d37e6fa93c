/*
 * Binds the layout av_liveroom_dialog_fragment_fans_club_member under a LinearLayout root, holding
 * a FrameLayout container and an ImageView. Either inflate overload ends in bind. bind checks
 * fly_container, then iv_back, and builds the object only when both exist.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * The layout loaded by inflate must keep the ids fly_container and iv_back, or bind throws.
 */
public final class AvLiveroomDialogFragmentCyvaLiaMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageView ivBack;

  private AvLiveroomDialogFragmentCyvaLiaMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.fly_container;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new AvLiveroomDialogFragmentCyvaLiaMemberBinding((LinearLayout) rootView,
          flyContainer, ivBack);
    }
    // If fly_container is missing, iv_back is never looked up, and the message names fly_container
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied, since inflate
    // receives null as its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fragment_fans_club_member, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
