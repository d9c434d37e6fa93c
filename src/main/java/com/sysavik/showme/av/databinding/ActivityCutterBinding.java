/*
 * Binds the video-cutting layout: a RelativeLayout root holding a CutterView, back and play image
 * buttons, a SeekBar, duration and next text views, and a TXCloudVideoView. inflate builds the
 * view tree, then bind looks up each child in a fixed order and throws on the first one that is
 * absent. The root is reachable twice, through getRoot() and through the public vRoot field, and
 * both refer to the same object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.shortvideo.videorecord.view.CutterView;
import com.sysavik.showme.av.R;

public final class ActivityCutterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CutterView cutterView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChooseDuration;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private, so every instance comes from bind with all views already resolved.
   */
  private ActivityCutterBinding(@NonNull RelativeLayout rootView, @NonNull CutterView cutterView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull SeekBar seekBar,
      @NonNull TextView tvChooseDuration, @NonNull TextView tvNext,
      @NonNull RelativeLayout vRoot, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.cutterView = cutterView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvChooseDuration = tvChooseDuration;
    this.tvNext = tvNext;
    this.vRoot = vRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. That is what bind expects,
    // because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_cutter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, the value left when a lookup fails identifies
    // that view. For example, a missing seek_bar leaves id equal to R.id.seek_bar.
    missingId: {
      id = R.id.cutter_view;
      CutterView cutterView = ViewBindings.findChildViewById(rootView, id);
      if (cutterView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_duration;
      TextView tvChooseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDuration == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // vRoot is the root view itself, so it is taken by cast and not searched for. It needs no
      // null check and leaves id unchanged. If the root is not a RelativeLayout, this throws
      // ClassCastException before video_view is looked up.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView and vRoot are passed as the same object, so getRoot() and vRoot cannot disagree.
      return new ActivityCutterBinding((RelativeLayout) rootView, cutterView, ivBack, ivPlay,
          seekBar, tvChooseDuration, tvNext, vRoot, videoView);
    }
    // id here is the ID of the one view whose lookup returned null, and its resource name makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
