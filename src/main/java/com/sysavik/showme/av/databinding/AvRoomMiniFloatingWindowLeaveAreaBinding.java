/*
 * Inflates the av_room_mini_floating_window_leave_area layout directly into a required parent and
 * binds three child views from it: the exit icon, the leave area and its mask. The parent passed
 * to inflate becomes the binding's root. bind throws an exception naming the first of the three
 * ids it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvRoomMiniFloatingWindowLeaveAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * All three fields are typed as plain View, so a view of any class with the matching id
   * satisfies bind.
   */
  @NonNull
  public final View exitIcon;

  @NonNull
  public final View leaveRoomArea;

  @NonNull
  public final View leaveRoomAreaMask;

  private AvRoomMiniFloatingWindowLeaveAreaBinding(@NonNull View rootView, @NonNull View exitIcon,
      @NonNull View leaveRoomArea, @NonNull View leaveRoomAreaMask) {
    this.rootView = rootView;
    this.exitIcon = exitIcon;
    this.leaveRoomArea = leaveRoomArea;
    this.leaveRoomAreaMask = leaveRoomAreaMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRoomMiniFloatingWindowLeaveAreaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since there is nothing to
    // inflate into.
    Objects.requireNonNull(parent, "parent");
    // This attaches the inflated layout to parent. The method's return value is not used, because
    // parent is what gets bound.
    inflater.inflate(R.layout.av_room_mini_floating_window_leave_area, parent);
    return bind(parent);
  }

  @NonNull
  public static AvRoomMiniFloatingWindowLeaveAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The lookup order is exit_icon, leave_room_area, leave_room_area_mask. If the area and mask
    // are both missing, id stops at leave_room_area and the mask is never searched.
    missingId: {
      id = R.id.exit_icon;
      View exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.leave_room_area;
      View leaveRoomArea = ViewBindings.findChildViewById(rootView, id);
      if (leaveRoomArea == null) {
        break missingId;
      }

      id = R.id.leave_room_area_mask;
      View leaveRoomAreaMask = ViewBindings.findChildViewById(rootView, id);
      if (leaveRoomAreaMask == null) {
        break missingId;
      }

      // The root is not cast, so any View works as rootView here, unlike the bindings with a
      // ConstraintLayout root.
      return new AvRoomMiniFloatingWindowLeaveAreaBinding(rootView, exitIcon, leaveRoomArea,
          leaveRoomAreaMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
