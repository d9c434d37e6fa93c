/*
 * Binds user_activity_gift_wall: a ConstraintLayout root containing a toolbar ConstraintLayout,
 * two FrameLayouts, two ImageViews and a RecyclerView, all required. inflate produces the view
 * tree, and bind resolves the six children by ID, in the order they are declared, before calling
 * the private constructor. A caller that already has the inflated view can call bind directly and
 * gets the same checks.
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

public final class UserActivityGiftWallBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView rvGiftWall;

  /**
   * The constructor only keeps references; it attaches no listeners or state, so callers set up
   * behaviour on the exposed fields after binding.
   */
  private UserActivityGiftWallBinding(@NonNull ConstraintLayout rootView,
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
  public static UserActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and adds the view manually if asked, so the returned
   * value is the inflated root rather than the parent, which bind requires.
   */
  @NonNull
  public static UserActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // The block stops at the first null lookup and later IDs are not searched, so with fl_more and
    // rv_gift_wall both absent the message names fl_more.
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

      return new UserActivityGiftWallBinding((ConstraintLayout) rootView, clBackToolbar, flBack,
          flMore, ivBack, ivMoreLight, rvGiftWall);
    }
    // Builds the message from the failing resource name and throws NullPointerException, the type
    // this binding uses for a missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
