/*
 * Binds the av_activity_post_detail layout into one holder of thirteen child views plus its
 * ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind resolves
 * every id before constructing anything, so a returned binding never carries a missing view. A
 * lookup miss ends the search at once and throws a NullPointerException naming that id's resource.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.module_av.square.ui.widget.PostCommentInputWidget;
import com.sysavik.module_av.square.ui.widget.PostRewardFloatAnimateView;
import com.sysavik.showme.av.R;

public final class AvActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostRewardFloatAnimateView animateView;

  @NonNull
  public final TextView bgEmpty;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PostCommentInputWidget commentWidget;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final V3LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no argument is null.
   */
  private AvActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostRewardFloatAnimateView animateView, @NonNull TextView bgEmpty,
      @NonNull ImageView btnBack, @NonNull PostCommentInputWidget commentWidget,
      @NonNull Group group, @NonNull ImageView imgBg, @NonNull ImageView ivShadow,
      @NonNull ConstraintLayout layoutContainer, @NonNull V3LoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.bgEmpty = bgEmpty;
    this.btnBack = btnBack;
    this.commentWidget = commentWidget;
    this.group = group;
    this.imgBg = imgBg;
    this.ivShadow = ivShadow;
    this.layoutContainer = layoutContainer;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no container and no parent-derived layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the return value as the new root, which bind casts to
    // ConstraintLayout. An attaching inflate would return the parent instead, so the attach is
    // done by addView afterwards.
    View root = inflater.inflate(R.layout.av_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityPostDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The thirteen lookups run in alphabetical order of id, and id is set before each one. The
      // generic lookup casts at the assignment, so a view of the wrong type under this id throws
      // ClassCastException, not the missing-view error.
      id = R.id.animateView;
      PostRewardFloatAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.bgEmpty;
      TextView bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commentWidget;
      PostCommentInputWidget commentWidget = ViewBindings.findChildViewById(rootView, id);
      if (commentWidget == null) {
        break missingId;
      }

      id = R.id.group;
      // A ConstraintLayout Group is a helper that controls the visibility of the views it
      // references. It is looked up here like any ordinary view and is required just the same.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      V3LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all thirteen lookups pass.
      return new AvActivityPostDetailBinding((ConstraintLayout) rootView, animateView, bgEmpty,
          btnBack, commentWidget, group, imgBg, ivShadow, layoutContainer, loading, recyclerView,
          refreshLayout, titleView, tvTitle);
    }
    // Example: if loading is missing, the eight ids from animateView to layoutContainer were found
    // and recyclerView through tvTitle were never checked. id is R.id.loading, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
