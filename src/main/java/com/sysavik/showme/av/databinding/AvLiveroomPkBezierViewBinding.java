/*
 * Binds the two image views of the av_liveroom_pk_bezier_view layout. inflate adds the layout's
 * views into a required parent and binds that parent, so getRoot returns the parent. bind looks up
 * both views by ID and throws a NullPointerException naming the first one it does not find.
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

public final class AvLiveroomPkBezierViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomPkBulletBg;

  @NonNull
  public final ImageView avRoomPkBulletIcon;

  private AvLiveroomPkBezierViewBinding(@NonNull View rootView,
      @NonNull ImageView avRoomPkBulletBg, @NonNull ImageView avRoomPkBulletIcon) {
    this.rootView = rootView;
    this.avRoomPkBulletBg = avRoomPkBulletBg;
    this.avRoomPkBulletIcon = avRoomPkBulletIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPkBezierViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_pk_bezier_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomPkBezierViewBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.av_room_pk_bullet_bg;
      ImageView avRoomPkBulletBg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBulletBg == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_icon;
      ImageView avRoomPkBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBulletIcon == null) {
        break missingId;
      }

      // Both views were found; the background comes before the icon, as in the constructor.
      return new AvLiveroomPkBezierViewBinding(rootView, avRoomPkBulletBg, avRoomPkBulletIcon);
    }
    // If only the icon is missing, id holds av_room_pk_bullet_icon and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
