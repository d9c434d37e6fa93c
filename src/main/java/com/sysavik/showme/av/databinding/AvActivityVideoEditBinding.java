/*
 * Holds the views of the av_activity_video_edit layout in typed public fields. Callers can inflate
 * the layout through either inflate method, or pass an already inflated root to bind. Both inflate
 * paths end in bind, which looks up eleven children by id in a fixed order. If one is absent, bind
 * throws a NullPointerException naming the first missing id. The root must be a FrameLayout, and
 * it is kept twice: as the private root and as vRoot.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.module_av.shortvideo.videorecord.edit.cover.CoverFloatView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class AvActivityVideoEditBinding implements ViewBinding {
  /**
   * This is the top view that getRoot returns, and vRoot refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoverFloatView coverChooseView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final TextImageView tvBack;

  @NonNull
  public final TextImageView tvChooseCover;

  @NonNull
  public final TextImageView tvFilter;

  @NonNull
  public final TextImageView tvMotion;

  @NonNull
  public final TextView tvNext;

  /**
   * bind does not look this view up by id. It fills it with the root view itself, so it is the
   * same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout vRoot;

  private AvActivityVideoEditBinding(@NonNull FrameLayout rootView,
      @NonNull CoverFloatView coverChooseView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull FrameLayout layoutPlayer,
      @NonNull LinearLayout layoutTool, @NonNull TextImageView tvBack,
      @NonNull TextImageView tvChooseCover, @NonNull TextImageView tvFilter,
      @NonNull TextImageView tvMotion, @NonNull TextView tvNext, @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.coverChooseView = coverChooseView;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.layoutPlayer = layoutPlayer;
    this.layoutTool = layoutTool;
    this.tvBack = tvBack;
    this.tvChooseCover = tvChooseCover;
    this.tvFilter = tvFilter;
    this.tvMotion = tvMotion;
    this.tvNext = tvNext;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build the root's layout params while leaving
    // the adding to the next step. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.av_activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityVideoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id. For example, if both iv_cover and tv_next are absent, the error
    // names iv_cover because it is checked first.
    missingId: {
      id = R.id.cover_choose_view;
      CoverFloatView coverChooseView = ViewBindings.findChildViewById(rootView, id);
      if (coverChooseView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_player;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      LinearLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_choose_cover;
      TextImageView tvChooseCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCover == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextImageView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextImageView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a FrameLayout ends in a
      // ClassCastException rather than the missing-view error.
      FrameLayout vRoot = (FrameLayout) rootView;

      return new AvActivityVideoEditBinding((FrameLayout) rootView, coverChooseView, flContainer,
          ivCover, ivPlay, layoutPlayer, layoutTool, tvBack, tvChooseCover, tvFilter, tvMotion,
          tvNext, vRoot);
    }
    // This is reached only through a break. getResourceName turns the int id into its full name,
    // in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
