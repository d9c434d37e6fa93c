/*
 * Binds the views of the user_activity_guild_detail layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and passes all nine of them,
 * with the root, to the private constructor. The first lookup that returns null ends construction
 * with an exception naming that id, so a binding is only returned with every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

public final class UserActivityGuildDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails with ClassCastException. That happens only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView bgvApplication;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolBarView titleBar;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvMeasureMotto;

  @NonNull
  public final View viewHide;

  @NonNull
  public final View viewShadow;

  private UserActivityGuildDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView bgvApplication, @NonNull ImageView ivBg, @NonNull ImageView ivControl,
      @NonNull RecyclerView recyclerView, @NonNull ToolBarView titleBar,
      @NonNull TextView tvApplication, @NonNull TextView tvMeasureMotto, @NonNull View viewHide,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bgvApplication = bgvApplication;
    this.ivBg = ivBg;
    this.ivControl = ivControl;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvApplication = tvApplication;
    this.tvMeasureMotto = tvMeasureMotto;
    this.viewHide = viewHide;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent for the root's
    // layout params without adding the root to it. Attaching is done separately below so that
    // inflate returns the new root rather than parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.user_activity_guild_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGuildDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id being sought. Reaching the return inside the block means all nine views
    // were found.
    missingId: {
      id = R.id.bgv_application;
      // findChildViewById searches only beneath rootView, so the root itself is never matched.
      // Lookups run in field order: if both iv_bg and title_bar were absent, the exception would
      // name iv_bg because it is checked first.
      BackgroundView bgvApplication = ViewBindings.findChildViewById(rootView, id);
      if (bgvApplication == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ToolBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_application;
      TextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tv_measure_motto;
      TextView tvMeasureMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureMotto == null) {
        break missingId;
      }

      id = R.id.view_hide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new UserActivityGuildDetailBinding((FrameLayout) rootView, bgvApplication, ivBg,
          ivControl, recyclerView, titleBar, tvApplication, tvMeasureMotto, viewHide, viewShadow);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name, so the
    // message shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
