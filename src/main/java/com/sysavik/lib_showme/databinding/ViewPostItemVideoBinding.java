/*
 * Binds the views of a video post item: an unlock label and its area, play and thumbnail images, a
 * TXCloudVideoView, a duration label and a progress bar. The layout is inflated straight into a
 * caller's container. The binding's root is that container, so getRoot returns it and bind
 * searches its children. All seven views must be present, or bind throws a NullPointerException
 * naming the first missing id.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class ViewPostItemVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView elecoinUnlock;

  @NonNull
  public final LinearLayout elecoinUnlockArea;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TXCloudVideoView txVideoView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ProgressBar videoProgress;

  private ViewPostItemVideoBinding(@NonNull View rootView, @NonNull TextView elecoinUnlock,
      @NonNull LinearLayout elecoinUnlockArea, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull TXCloudVideoView txVideoView, @NonNull TextView videoDuration,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.elecoinUnlock = elecoinUnlock;
    this.elecoinUnlockArea = elecoinUnlockArea;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.txVideoView = txVideoView;
    this.videoDuration = videoDuration;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent when parent is null, before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated content to
    // parent, so the views already sit inside parent when bind runs.
    inflater.inflate(R.layout.view_post_item_video, parent);
    // bind receives parent rather than the inflater's return value. If parent already held other
    // children with the same ids, the first child subtree containing an id is the one that gets
    // bound.
    return bind(parent);
  }

  @NonNull
  public static ViewPostItemVideoBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.elecoin_unlock;
      TextView elecoinUnlock = ViewBindings.findChildViewById(rootView, id);
      if (elecoinUnlock == null) {
        break missingId;
      }

      id = R.id.elecoin_unlock_area;
      LinearLayout elecoinUnlockArea = ViewBindings.findChildViewById(rootView, id);
      if (elecoinUnlockArea == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tx_video_view;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // rootView is stored with no cast, so any View whose children include all seven ids is
      // accepted.
      return new ViewPostItemVideoBinding(rootView, elecoinUnlock, elecoinUnlockArea, ivPlay,
          ivThumb, txVideoView, videoDuration, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
