/*
 * inflate creates the av_lantaren_plugin layout, attaches it to a parent only on request, and
 * hands its root to bind. bind requires both children to exist under that root before it builds
 * the binding. getRoot then returns the ConstraintLayout itself.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.lantaren.view.LantaRenSeatArea;
import com.sysavik.showme.av.R;

/**
 * Binding for av_lantaren_plugin, holding the seat area and a Space named topBarHeight.
 */
public final class AvLantarenPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LantaRenSeatArea seatArea;

  @NonNull
  public final Space topBarHeight;

  private AvLantarenPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LantaRenSeatArea seatArea, @NonNull Space topBarHeight) {
    this.rootView = rootView;
    this.seatArea = seatArea;
    this.topBarHeight = topBarHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantarenPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated ConstraintLayout, not parent, is what gets bound; parent here only guides the
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.av_lantaren_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenPluginBinding bind(@NonNull View rootView) {
    // seat_area is searched first and top_bar_height second. On failure id holds whichever lookup
    // first returned null; for example, a tree with top_bar_height but no seat_area reports
    // seat_area.
    int id;
    missingId: {
      id = R.id.seat_area;
      LantaRenSeatArea seatArea = ViewBindings.findChildViewById(rootView, id);
      if (seatArea == null) {
        break missingId;
      }

      id = R.id.top_bar_height;
      Space topBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (topBarHeight == null) {
        break missingId;
      }

      // This cast is reached only when both views are present. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AvLantarenPluginBinding((ConstraintLayout) rootView, seatArea, topBarHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
