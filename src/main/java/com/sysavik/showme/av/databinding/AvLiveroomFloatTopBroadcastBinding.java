/*
 * Gives typed access to a layout that holds one LiveRoomBroadcastSurfaceView. inflate attaches the
 * layout to a parent the caller supplies and passes that parent to bind. bind looks up the view by
 * id and either wraps it together with the root or throws an exception naming the id it could not
 * find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomBroadcastSurfaceView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatTopBroadcastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomBroadcastSurfaceView roomCrossingBroadcast;

  /**
   * Private, so instances come only from bind, which has already confirmed that the child view
   * exists.
   */
  private AvLiveroomFloatTopBroadcastBinding(@NonNull View rootView,
      @NonNull LiveRoomBroadcastSurfaceView roomCrossingBroadcast) {
    this.rootView = rootView;
    this.roomCrossingBroadcast = roomCrossingBroadcast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatTopBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent, so parent itself becomes the
    // binding root and getRoot returns the caller's container.
    inflater.inflate(R.layout.av_liveroom_float_top_broadcast, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatTopBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_crossing_broadcast;
      LiveRoomBroadcastSurfaceView roomCrossingBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (roomCrossingBroadcast == null) {
        break missingId;
      }

      return new AvLiveroomFloatTopBroadcastBinding(rootView, roomCrossingBroadcast);
    }
    // getResourceName turns the numeric id into its readable resource name so the exception
    // message can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
