/*
 * Wraps a dialog layout whose root is a FrameLayout holding a video area, a card container and a
 * close view. inflate builds the tree detached, optionally adds it to a parent, then passes the
 * root to bind. bind finds each required child by ID in a fixed order and throws on the first one
 * missing. The root must be a FrameLayout, because bind casts it to that type before building the
 * binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveRoomVideoWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final View windowClose;

  private AvLiveRoomVideoWebviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout videoArea, @NonNull CardView videoContainer,
      @NonNull View windowClose) {
    this.rootView = rootView;
    this.videoArea = videoArea;
    this.videoContainer = videoContainer;
    this.windowClose = windowClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomVideoWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller decides where to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomVideoWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When a parent is given, it is only used to create layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.av_live_room_video_webview_dialog, parent, false);
    // attachToParent may only be true when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomVideoWebviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_area;
      ConstraintLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.window_close;
      View windowClose = ViewBindings.findChildViewById(rootView, id);
      if (windowClose == null) {
        break missingId;
      }

      return new AvLiveRoomVideoWebviewDialogBinding((FrameLayout) rootView, videoArea,
          videoContainer, windowClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
