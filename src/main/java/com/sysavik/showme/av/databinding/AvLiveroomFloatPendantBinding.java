/*
 * Binds a layout of two image views that is inflated directly into a caller's parent. bind looks
 * up both views in order and fails with the resource name of the first one that is absent. inflate
 * attaches the layout to the parent and binds from that parent, so the parent serves as the root.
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

public final class AvLiveroomFloatPendantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomIvPendant1;

  @NonNull
  public final ImageView avRoomIvPendant2;

  private AvLiveroomFloatPendantBinding(@NonNull View rootView,
      @NonNull ImageView avRoomIvPendant1, @NonNull ImageView avRoomIvPendant2) {
    this.rootView = rootView;
    this.avRoomIvPendant1 = avRoomIvPendant1;
    this.avRoomIvPendant2 = avRoomIvPendant2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatPendantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path reports whichever lookup failed; if
      // both views are absent, only av_room_iv_pendant1 is named.
      id = R.id.av_room_iv_pendant1;
      ImageView avRoomIvPendant1 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomIvPendant1 == null) {
        break missingId;
      }

      id = R.id.av_room_iv_pendant2;
      ImageView avRoomIvPendant2 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomIvPendant2 == null) {
        break missingId;
      }

      return new AvLiveroomFloatPendantBinding((View) rootView, avRoomIvPendant1,
          avRoomIvPendant2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatPendantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new children to parent, which is why bind searches
    // parent and not a returned view.
    inflater.inflate(R.layout.av_liveroom_float_pendant, parent);
    return AvLiveroomFloatPendantBinding.bind(parent);
  }
}
