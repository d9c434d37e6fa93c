/*
 * Binds a ConstraintLayout that holds a center guideline and two plain views, tagged home and
 * peer. Either inflate overload leads to bind, which requires all three ids and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvPkMutePluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing, yet it is still required: bind throws if guideline_center is
   * removed from the layout.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Declared as a plain View, so any view type under home_icon_mute passes the typed lookup
   * without a ClassCastException. Callers get only View methods on it.
   */
  @NonNull
  public final View homeIconMute;

  @NonNull
  public final View peerIconMute;

  private AvPkMutePluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull View homeIconMute, @NonNull View peerIconMute) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.homeIconMute = homeIconMute;
    this.peerIconMute = peerIconMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvPkMutePluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvPkMutePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is attached below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.av_pk_mute_plugin, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvPkMutePluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id the error names; here guideline_center is checked first.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.home_icon_mute;
      View homeIconMute = ViewBindings.findChildViewById(rootView, id);
      if (homeIconMute == null) {
        break missingId;
      }

      id = R.id.peer_icon_mute;
      View peerIconMute = ViewBindings.findChildViewById(rootView, id);
      if (peerIconMute == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new AvPkMutePluginBinding((ConstraintLayout) rootView, guidelineCenter, homeIconMute,
          peerIconMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
