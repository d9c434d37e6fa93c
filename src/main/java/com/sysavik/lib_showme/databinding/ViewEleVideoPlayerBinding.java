/*
 * Binds the video player layout by inflating it into a caller-supplied parent and then binding
 * against that parent. bind finds twelve children in fixed order and throws a NullPointerException
 * naming the first missing id. The binding keeps parent as its root, so getRoot returns the
 * caller's container rather than a view created here. It exposes the video surface, cover,
 * progress bar and duration texts, plus the unlock texts and two Group helpers.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_showme.R;

public final class ViewEleVideoPlayerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; it is typed as plain View
   * because bind accepts any view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView curVideoDuration;

  @NonNull
  public final TextView elecoinUnlockSubtitle;

  @NonNull
  public final TextView elecoinUnlockTitle;

  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available on it.
   */
  @NonNull
  public final View unlockBnt;

  @NonNull
  public final TextView unlockBntText1;

  @NonNull
  public final TextView unlockBntText2;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView videoDuration;

  /**
   * A ConstraintLayout Group; visibility set on it applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group videoDurationArea;

  @NonNull
  public final SeekBar videoProgress;

  @NonNull
  public final Group videoUnlockArea;

  private ViewEleVideoPlayerBinding(@NonNull View rootView, @NonNull TextView curVideoDuration,
      @NonNull TextView elecoinUnlockSubtitle, @NonNull TextView elecoinUnlockTitle,
      @NonNull TXCloudVideoView txVideoView, @NonNull View unlockBnt,
      @NonNull TextView unlockBntText1, @NonNull TextView unlockBntText2,
      @NonNull ImageView videoCover, @NonNull TextView videoDuration,
      @NonNull Group videoDurationArea, @NonNull SeekBar videoProgress,
      @NonNull Group videoUnlockArea) {
    this.rootView = rootView;
    this.curVideoDuration = curVideoDuration;
    this.elecoinUnlockSubtitle = elecoinUnlockSubtitle;
    this.elecoinUnlockTitle = elecoinUnlockTitle;
    this.txVideoView = txVideoView;
    this.unlockBnt = unlockBnt;
    this.unlockBntText1 = unlockBntText1;
    this.unlockBntText2 = unlockBntText2;
    this.videoCover = videoCover;
    this.videoDuration = videoDuration;
    this.videoDurationArea = videoDurationArea;
    this.videoProgress = videoProgress;
    this.videoUnlockArea = videoUnlockArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists: the layout is inflated into parent, so a parent is always required,
   * and no variant returns a detached tree.
   */
  @NonNull
  public static ViewEleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before any inflation when a caller ignores the annotation and
    // passes null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent at once, since a non-null root means
    // attaching.
    inflater.inflate(R.layout.view_ele_video_player, parent);
    // Lookups then search everything under parent, so an earlier child of parent carrying one of
    // these ids is found before the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ViewEleVideoPlayerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Twelve lookups in fixed order; a break leaves id at the failing lookup and skips
    // construction.
    missingId: {
      id = R.id.cur_video_duration;
      TextView curVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (curVideoDuration == null) {
        break missingId;
      }

      id = R.id.elecoin_unlock_subtitle;
      TextView elecoinUnlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (elecoinUnlockSubtitle == null) {
        break missingId;
      }

      id = R.id.elecoin_unlock_title;
      TextView elecoinUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (elecoinUnlockTitle == null) {
        break missingId;
      }

      id = R.id.tx_video_view;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.unlock_bnt;
      View unlockBnt = ViewBindings.findChildViewById(rootView, id);
      if (unlockBnt == null) {
        break missingId;
      }

      id = R.id.unlock_bnt_text1;
      TextView unlockBntText1 = ViewBindings.findChildViewById(rootView, id);
      if (unlockBntText1 == null) {
        break missingId;
      }

      id = R.id.unlock_bnt_text2;
      TextView unlockBntText2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockBntText2 == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_duration_area;
      Group videoDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationArea == null) {
        break missingId;
      }

      id = R.id.video_progress;
      SeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_unlock_area;
      Group videoUnlockArea = ViewBindings.findChildViewById(rootView, id);
      if (videoUnlockArea == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View; all twelve looked-up views are
      // non-null here.
      return new ViewEleVideoPlayerBinding(rootView, curVideoDuration, elecoinUnlockSubtitle,
          elecoinUnlockTitle, txVideoView, unlockBnt, unlockBntText1, unlockBntText2, videoCover,
          videoDuration, videoDurationArea, videoProgress, videoUnlockArea);
    }
    // Reports the failing view by its full resource name, for example package:id/tx_video_view
    // when the video surface is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
