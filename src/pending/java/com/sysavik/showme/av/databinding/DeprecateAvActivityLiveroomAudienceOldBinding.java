/*
 * Binds the deprecate_av_activity_liveroom_audience_old layout, whose root must be a FrameLayout,
 * to a LiveRoomVerticalViewPager, a TextView named logInfo and the root itself. inflate builds a
 * separate root view, optionally attaches it to the given parent, and binds against that root.
 * bind checks the two child ids in order and throws naming the first missing one.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomVerticalViewPager;
import com.sysavik.showme.av.R;

/**
 * 直播间(观众)
 */
public final class DeprecateAvActivityLiveroomAudienceOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout liveroomContainer;

  @NonNull
  public final LiveRoomVerticalViewPager liveroomList;

  @NonNull
  public final TextView logInfo;

  private DeprecateAvActivityLiveroomAudienceOldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout liveroomContainer, @NonNull LiveRoomVerticalViewPager liveroomList,
      @NonNull TextView logInfo) {
    this.rootView = rootView;
    this.liveroomContainer = liveroomContainer;
    this.liveroomList = liveroomList;
    this.logInfo = logInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeprecateAvActivityLiveroomAudienceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeprecateAvActivityLiveroomAudienceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies LayoutParams for the root, and
    // whether to attach is decided by the caller's flag on the next line.
    View root = inflater.inflate(R.layout.deprecate_av_activity_liveroom_audience_old, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeprecateAvActivityLiveroomAudienceOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast happens before any id lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error; the container needs no lookup of
      // its own.
      FrameLayout liveroomContainer = (FrameLayout) rootView;

      // Example: if liveroom_list is found but log_info is not, id is left at R.id.log_info and
      // the thrown message names that id.
      id = R.id.liveroom_list;
      LiveRoomVerticalViewPager liveroomList = ViewBindings.findChildViewById(rootView, id);
      if (liveroomList == null) {
        break missingId;
      }

      id = R.id.log_info;
      TextView logInfo = ViewBindings.findChildViewById(rootView, id);
      if (logInfo == null) {
        break missingId;
      }

      // The same rootView is passed both as the root and as liveroomContainer, so the binding
      // holds two references to one view.
      return new DeprecateAvActivityLiveroomAudienceOldBinding((FrameLayout) rootView,
          liveroomContainer, liveroomList, logInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
