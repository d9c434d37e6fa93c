/*
 * Binds the video-playback layout, whose root is a VideoGestureRelativeLayout. The root contains
 * close, comment, like, play and share image views, a bottom LinearLayout, a top RelativeLayout, a
 * ShowChangeLayout, a SeekBar, a time text view, a TXCloudVideoView and a FollowView. Each inflate
 * overload inflates the layout and calls bind. bind searches for twelve child views in a fixed
 * order and constructs the binding only when all are present, throwing a NullPointerException
 * naming the first absent one. The root itself is exposed both by getRoot() and by the public
 * layoutGesture field.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.common.widget.FollowView;
import com.sysavik.module_av.shortvideo.play.view.gesture.ShowChangeLayout;
import com.sysavik.module_av.shortvideo.play.view.gesture.VideoGestureRelativeLayout;
import com.sysavik.showme.av.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The same object is also the public layoutGesture field, so either
   * reference reaches the gesture-handling root.
   */
  @NonNull
  private final VideoGestureRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final VideoGestureRelativeLayout layoutGesture;

  @NonNull
  public final ShowChangeLayout layoutShowChange;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final FollowView viewFollow;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPlaybackBinding(@NonNull VideoGestureRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull LinearLayout layoutBottom,
      @NonNull VideoGestureRelativeLayout layoutGesture,
      @NonNull ShowChangeLayout layoutShowChange, @NonNull RelativeLayout layoutTop,
      @NonNull SeekBar seekBar, @NonNull TextView tvTime,
      @NonNull TXCloudVideoView videoView, @NonNull FollowView viewFollow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutGesture = layoutGesture;
    this.layoutShowChange = layoutShowChange;
    this.layoutTop = layoutTop;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.viewFollow = viewFollow;
  }

  @Override
  @NonNull
  public VideoGestureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is unattached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root and not the parent. bind
    // casts that root to VideoGestureRelativeLayout.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      // The manual attach throws NullPointerException if parent is null while attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the value left at a break names the view that was missing.
    // For example, a layout without seek_bar but with all earlier views leaves id equal to
    // R.id.seek_bar.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById returns null when nothing under rootView has this ID. A match of a
      // different class throws ClassCastException on assignment instead.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // layoutGesture is the root view, taken by cast without a search or null check, and id is
      // not changed. A root of another class throws ClassCastException here, before the remaining
      // lookups.
      VideoGestureRelativeLayout layoutGesture = (VideoGestureRelativeLayout) rootView;

      id = R.id.layout_show_change;
      ShowChangeLayout layoutShowChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowChange == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_follow;
      FollowView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The root is passed both as rootView
      // and as layoutGesture.
      return new ActivityPlaybackBinding((VideoGestureRelativeLayout) rootView, ivClose, ivComment,
          ivLike, ivPlay, ivShare, layoutBottom, layoutGesture, layoutShowChange, layoutTop,
          seekBar, tvTime, videoView, viewFollow);
    }
    // The missing view's numeric ID is turned into its resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
