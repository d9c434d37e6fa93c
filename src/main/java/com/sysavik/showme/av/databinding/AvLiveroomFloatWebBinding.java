/*
 * Connects a floating web layout to code by inflating its views straight into a parent the caller
 * supplies, so that parent becomes the binding's root. inflate adds the layout's views to the
 * parent and then hands the parent to bind. bind finds the one container view by id and fails with
 * a NullPointerException naming that id if the view is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatWebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout avRoomWebContainer;

  private AvLiveroomFloatWebBinding(@NonNull View rootView,
      @NonNull RelativeLayout avRoomWebContainer) {
    this.rootView = rootView;
    this.avRoomWebContainer = avRoomWebContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent can't be null because the layout is attached to it right away, and the parent, not
   * a separately inflated view, is what bind searches and returns as the root.
   */
  @NonNull
  public static AvLiveroomFloatWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_web, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatWebBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.av_room_web_container;
      RelativeLayout avRoomWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomWebContainer == null) {
        break missingId;
      }

      return new AvLiveroomFloatWebBinding(rootView, avRoomWebContainer);
    }
    // Reached only through break missingId, so id still holds the lookup that failed, and
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
