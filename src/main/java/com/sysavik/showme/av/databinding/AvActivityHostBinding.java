/*
 * Binds the av_activity_host layout, a LinearLayout root with six buttons, to final fields.
 * inflate inflates the layout, optionally attaches it, then passes the root to bind. bind looks up
 * each button in order and throws on the first one missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * All six button fields are non-null, because construction happens only after bind has found each
 * one.
 */
public final class AvActivityHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDraft;

  @NonNull
  public final Button btLiveRoom;

  @NonNull
  public final Button btPlayVideo;

  @NonNull
  public final Button btPlaybackVideo;

  @NonNull
  public final Button btTest;

  @NonNull
  public final Button btUgsv;

  private AvActivityHostBinding(@NonNull LinearLayout rootView, @NonNull Button btDraft,
      @NonNull Button btLiveRoom, @NonNull Button btPlayVideo, @NonNull Button btPlaybackVideo,
      @NonNull Button btTest, @NonNull Button btUgsv) {
    this.rootView = rootView;
    this.btDraft = btDraft;
    this.btLiveRoom = btLiveRoom;
    this.btPlayVideo = btPlayVideo;
    this.btPlaybackVideo = btPlaybackVideo;
    this.btTest = btTest;
    this.btUgsv = btUgsv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent-derived LayoutParams are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.av_activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityHostBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break reports the failing button, and success returns
    // from inside the block.
    missingId: {
      id = R.id.bt_draft;
      Button btDraft = ViewBindings.findChildViewById(rootView, id);
      if (btDraft == null) {
        break missingId;
      }

      id = R.id.bt_live_room;
      Button btLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (btLiveRoom == null) {
        break missingId;
      }

      id = R.id.bt_playVideo;
      Button btPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btPlayVideo == null) {
        break missingId;
      }

      id = R.id.bt_playbackVideo;
      Button btPlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (btPlaybackVideo == null) {
        break missingId;
      }

      id = R.id.bt_test;
      Button btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.bt_ugsv;
      Button btUgsv = ViewBindings.findChildViewById(rootView, id);
      if (btUgsv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even after all six
      // lookups succeed.
      return new AvActivityHostBinding((LinearLayout) rootView, btDraft, btLiveRoom, btPlayVideo,
          btPlaybackVideo, btTest, btUgsv);
    }
    // For example, a layout lacking bt_test breaks at the fifth lookup, and the message names its
    // id/bt_test resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
