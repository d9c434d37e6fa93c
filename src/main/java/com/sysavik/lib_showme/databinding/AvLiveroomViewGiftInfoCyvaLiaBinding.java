/*
 * Binds one image view from the layout av_liveroom_view_gift_info_fans_club, which is inflated
 * directly into a supplied container that becomes the root. inflate attaches the layout to parent
 * and then calls bind on parent, which requires that single child to be present.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoCyvaLiaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomGiftSendFansRule;

  private AvLiveroomViewGiftInfoCyvaLiaBinding(@NonNull View rootView,
      @NonNull ImageView avRoomGiftSendFansRule) {
    this.rootView = rootView;
    this.avRoomGiftSendFansRule = avRoomGiftSendFansRule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCyvaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_fans_club, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCyvaLiaBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error after the block can name it; with only one lookup,
    // that id can only be av_room_gift_send_fans_rule.
    int id;
    missingId: {
      id = R.id.av_room_gift_send_fans_rule;
      ImageView avRoomGiftSendFansRule = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftSendFansRule == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoCyvaLiaBinding(rootView, avRoomGiftSendFansRule);
    }
    // Resolved only on failure, so getResources is never touched on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
