/*
 * Binds the effect-editing layout: a LinearLayout root containing a CardView and FrameLayout
 * player area, a container FrameLayout, motion, play and time image views, cancel and save text
 * views, a VideoColorProgress and a CoverView. Both inflate overloads inflate this layout and
 * delegate to bind. bind resolves the child views in a set order and builds the binding only when
 * none is missing. The root is stored privately for getRoot() and is also published as vRoot, so
 * the two names refer to one object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.module_av.shortvideo.videorecord.view.VideoColorProgress;
import com.sysavik.showme.av.R;

public final class ActivityEditEffectBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The same LinearLayout is also the public vRoot field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMotion;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final VideoColorProgress videoColorProgress;

  @NonNull
  public final CoverView videoCoverView;

  /**
   * Private, so bind is the only path to an instance, and bind has already rejected any null view.
   */
  private ActivityEditEffectBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPlayer,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivMotion, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTime, @NonNull FrameLayout layoutPlayer, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull LinearLayout vRoot,
      @NonNull VideoColorProgress videoColorProgress, @NonNull CoverView videoCoverView) {
    this.rootView = rootView;
    this.cvPlayer = cvPlayer;
    this.flContainer = flContainer;
    this.ivMotion = ivMotion;
    this.ivPlay = ivPlay;
    this.ivTime = ivTime;
    this.layoutPlayer = layoutPlayer;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.vRoot = vRoot;
    this.videoColorProgress = videoColorProgress;
    this.videoCoverView = videoCoverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent leaves the root detached, with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here. attachToRoot stays false so the
    // inflater hands back the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_edit_effect, parent, false);
    if (attachToParent) {
      // This attaches the root manually. It fails with NullPointerException if parent is null
      // while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEffectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id set to the first ID not
    // found. If cv_player and tv_save were both missing, cv_player would be reported, because it
    // is searched first.
    missingId: {
      id = R.id.cv_player;
      // findChildViewById searches beneath rootView and yields null when no view has this ID. A
      // view with the ID but the wrong type throws ClassCastException here.
      CardView cvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_motion;
      ImageView ivMotion = ViewBindings.findChildViewById(rootView, id);
      if (ivMotion == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout_player;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // vRoot is the root view, so it comes from a cast and not a search. A root that is not a
      // LinearLayout throws ClassCastException here, before the last two lookups run.
      LinearLayout vRoot = (LinearLayout) rootView;

      id = R.id.video_color_progress;
      VideoColorProgress videoColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoColorProgress == null) {
        break missingId;
      }

      id = R.id.video_cover_view;
      CoverView videoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is passed both as rootView and as
      // vRoot.
      return new ActivityEditEffectBinding((LinearLayout) rootView, cvPlayer, flContainer, ivMotion,
          ivPlay, ivTime, layoutPlayer, tvCancel, tvSave, vRoot, videoColorProgress,
          videoCoverView);
    }
    // The numeric ID is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
