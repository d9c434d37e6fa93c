/*
 * Gives typed access to a layout with four plain View fields, named by edge (bottom, left, right,
 * top), and one close ImageView. inflate attaches the layout to the given parent and binds against
 * that parent. bind checks each id in turn and builds the binding only when all five views are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatTopCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View avRoomTopClickBottom;

  @NonNull
  public final View avRoomTopClickLeft;

  @NonNull
  public final View avRoomTopClickRight;

  @NonNull
  public final View avRoomTopClickTop;

  @NonNull
  public final ImageView avRoomTopClose;

  private AvLiveroomFloatTopCloseBinding(@NonNull View rootView,
      @NonNull View avRoomTopClickBottom, @NonNull View avRoomTopClickLeft,
      @NonNull View avRoomTopClickRight, @NonNull View avRoomTopClickTop,
      @NonNull ImageView avRoomTopClose) {
    this.rootView = rootView;
    this.avRoomTopClickBottom = avRoomTopClickBottom;
    this.avRoomTopClickLeft = avRoomTopClickLeft;
    this.avRoomTopClickRight = avRoomTopClickRight;
    this.avRoomTopClickTop = avRoomTopClickTop;
    this.avRoomTopClose = avRoomTopClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatTopCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_top_close, parent);
    // The binding's root is parent rather than a newly created view, so getRoot returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatTopCloseBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in field order: bottom, left, right, top, close. If several views are absent,
      // only the first in this order is reported.
      id = R.id.av_room_top_click_bottom;
      View avRoomTopClickBottom = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopClickBottom == null) {
        break missingId;
      }

      id = R.id.av_room_top_click_left;
      View avRoomTopClickLeft = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopClickLeft == null) {
        break missingId;
      }

      id = R.id.av_room_top_click_right;
      View avRoomTopClickRight = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopClickRight == null) {
        break missingId;
      }

      id = R.id.av_room_top_click_top;
      View avRoomTopClickTop = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopClickTop == null) {
        break missingId;
      }

      id = R.id.av_room_top_close;
      // The result is typed as ImageView, so a view with this id of another class fails the cast
      // with ClassCastException instead of reaching the null check.
      ImageView avRoomTopClose = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopClose == null) {
        break missingId;
      }

      return new AvLiveroomFloatTopCloseBinding(rootView, avRoomTopClickBottom, avRoomTopClickLeft,
          avRoomTopClickRight, avRoomTopClickTop, avRoomTopClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
