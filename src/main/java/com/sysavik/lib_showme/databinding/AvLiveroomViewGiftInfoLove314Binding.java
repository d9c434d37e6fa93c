/*
 * Binds an image view and two text views of one layout to fields. inflate attaches the layout to
 * the parent and bind looks up av_room_gift_rule, tip2 and tp1 in that order, building the binding
 * only when all three exist.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoLove314Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomGiftRule;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tp1;

  private AvLiveroomViewGiftInfoLove314Binding(@NonNull View rootView,
      @NonNull ImageView avRoomGiftRule, @NonNull TextView tip2, @NonNull TextView tp1) {
    this.rootView = rootView;
    this.avRoomGiftRule = avRoomGiftRule;
    this.tip2 = tip2;
    this.tp1 = tp1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When several views are absent only the first in order is reported; with av_room_gift_rule
   * present but tip2 and tp1 both absent, the message names tip2.
   */
  @NonNull
  public static AvLiveroomViewGiftInfoLove314Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.av_room_gift_rule;
      ImageView avRoomGiftRule = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftRule == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tp1;
      TextView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoLove314Binding(rootView, avRoomGiftRule, tip2, tp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoLove314Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches the new views to it, so bind can find them
    // under parent.
    inflater.inflate(R.layout.av_liveroom_view_gift_info_love314, parent);
    return bind(parent);
  }
}
