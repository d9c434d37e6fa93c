/*
 * Gives typed access to the host and visitor VideoViewWrapper views of a layout that is inflated
 * directly into a caller's parent. inflate attaches the content to that parent and binds from it,
 * so getRoot returns the parent. bind can also be used on any view already containing both
 * wrappers. Lookups go host first, then visitor, and the first missing one stops bind with an
 * exception naming its ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.murphy.widget.VideoViewWrapper;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveVideoModeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoViewWrapper avRoomHostVideoView;

  @NonNull
  public final VideoViewWrapper avRoomVisitorVideoView;

  private AvLiveVideoModeLayoutBinding(@NonNull View rootView,
      @NonNull VideoViewWrapper avRoomHostVideoView,
      @NonNull VideoViewWrapper avRoomVisitorVideoView) {
    this.rootView = rootView;
    this.avRoomHostVideoView = avRoomHostVideoView;
    this.avRoomVisitorVideoView = avRoomVisitorVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveVideoModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // break on a null lookup leaves this block with id still set to the failed ID, which the error
    // path below reports.
    missingId: {
      id = R.id.av_room_host_video_view;
      VideoViewWrapper avRoomHostVideoView = ViewBindings.findChildViewById(rootView, id);
      if (avRoomHostVideoView == null) {
        break missingId;
      }

      id = R.id.av_room_visitor_video_view;
      VideoViewWrapper avRoomVisitorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (avRoomVisitorVideoView == null) {
        break missingId;
      }

      return new AvLiveVideoModeLayoutBinding(rootView, avRoomHostVideoView, avRoomVisitorVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveVideoModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is unused: the content joins parent, and bind searches from there.
    inflater.inflate(R.layout.av_live_video_mode_layout, parent);
    return bind(parent);
  }
}
