/*
 * Gives typed access to the six child views of the user_activity_skin_wall layout under a
 * ConstraintLayout root. bind checks each id in turn and builds the instance only when none is
 * missing. Otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads only read the layout and delegate to bind.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserActivitySkinWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreLight;

  /**
   * Only the widget is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGiftWall;

  private UserActivitySkinWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackToolbar, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flMore, @NonNull ImageView ivBack, @NonNull ImageView ivMoreLight,
      @NonNull RecyclerView rvGiftWall) {
    this.rootView = rootView;
    this.clBackToolbar = clBackToolbar;
    this.flBack = flBack;
    this.flMore = flMore;
    this.ivBack = ivBack;
    this.ivMoreLight = ivMoreLight;
    this.rvGiftWall = rvGiftWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySkinWallBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup. Leaving this block early skips the return, so control
    // reaches the exception below with id still holding the id that was not found, for example
    // R.id.fl_more when only cl_back_toolbar and fl_back were found.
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

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_light;
      ImageView ivMoreLight = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLight == null) {
        break missingId;
      }

      id = R.id.rv_gift_wall;
      RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view passed in, cast to ConstraintLayout.
      return new UserActivitySkinWallBinding((ConstraintLayout) rootView, clBackToolbar, flBack,
          flMore, ivBack, ivMoreLight, rvGiftWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivitySkinWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySkinWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.user_activity_skin_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
