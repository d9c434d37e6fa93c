/*
 * Maps the user_activity_skin_wall_desc layout, rooted at a ConstraintLayout, onto six typed
 * fields. Callers go through inflate or bind. bind tries the six ids in declaration order and
 * returns a new instance only when all are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserActivitySkinWallDescBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSkinCard;

  private UserActivitySkinWallDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackToolbar, @NonNull FrameLayout flBack,
      @NonNull ImageView ivBack, @NonNull TextView tvGiftCard, @NonNull TextView tvOther,
      @NonNull TextView tvSkinCard) {
    this.rootView = rootView;
    this.clBackToolbar = clBackToolbar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.tvGiftCard = tvGiftCard;
    this.tvOther = tvOther;
    this.tvSkinCard = tvSkinCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySkinWallDescBinding bind(@NonNull View rootView) {
    // Updated before each search, so its last value is the id that caused the break.
    int id;
    missingId: {
      id = R.id.cl_back_toolbar;
      ConstraintLayout clBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBackToolbar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_gift_card;
      TextView tvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_skin_card;
      TextView tvSkinCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinCard == null) {
        break missingId;
      }

      // Each argument here has passed its null check, matching the constructor's non-null
      // annotations.
      return new UserActivitySkinWallDescBinding((ConstraintLayout) rootView, clBackToolbar, flBack,
          ivBack, tvGiftCard, tvOther, tvSkinCard);
    }
    // If tv_other is the missing view, for instance, id equals R.id.tv_other here and the message
    // ends with its resource name, id/tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivitySkinWallDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySkinWallDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads the layout without attaching, so the returned view is the layout root handed to bind.
    View root = inflater.inflate(R.layout.user_activity_skin_wall_desc, parent, false);
    // Needs a non-null parent when true; the view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
