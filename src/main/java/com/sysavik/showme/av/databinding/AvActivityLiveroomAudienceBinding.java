/*
 * Wraps the av_activity_liveroom_audience layout, whose root is itself a LiveRoomScrollView, so
 * bind does no id lookup and only casts the root into both the root and the container field.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomScrollView;
import com.sysavik.showme.av.R;

public final class AvActivityLiveroomAudienceBinding implements ViewBinding {
  @NonNull
  private final LiveRoomScrollView rootView;

  @NonNull
  public final LiveRoomScrollView liveRoomContainer;

  private AvActivityLiveroomAudienceBinding(@NonNull LiveRoomScrollView rootView,
      @NonNull LiveRoomScrollView liveRoomContainer) {
    this.rootView = rootView;
    this.liveRoomContainer = liveRoomContainer;
  }

  @Override
  @NonNull
  public LiveRoomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityLiveroomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityLiveroomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.av_activity_liveroom_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityLiveroomAudienceBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of any other type throws ClassCastException here.
    LiveRoomScrollView liveRoomContainer = (LiveRoomScrollView) rootView;
    return new AvActivityLiveroomAudienceBinding((LiveRoomScrollView) rootView, liveRoomContainer);
  }
}
