/*
 * Binds the av_liveroom_float_animate merge layout, which has no root of its own. inflate adds its
 * content straight into the given parent, and bind then treats that parent as the root. The one
 * required child is a LiveRoomAnimateView found by ID below that root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * View binding for av_liveroom_float_animate.xml, a merge layout inflated into its parent.
 */
public final class AvLiveroomFloatAnimateBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView animateView;

  private AvLiveroomFloatAnimateBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView animateView) {
    this.rootView = rootView;
    this.animateView = animateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For this merge layout the root is the parent container passed to inflate, not a view the
    // layout created.
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so null is rejected with a
    // NullPointerException labelled parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the inflated views become the
    // parent's children.
    inflater.inflate(R.layout.av_liveroom_float_animate, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatAnimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animate_view;
      LiveRoomAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      return new AvLiveroomFloatAnimateBinding(rootView, animateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
