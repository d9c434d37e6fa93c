/*
 * Inflates the av_room_mini_floating_window_head_area layout straight into a caller-supplied
 * parent, then binds an SVGAImageView and an ImageView found under it. Because the inflated views
 * are added to the parent, the binding's root is that parent and not a view created from the
 * layout.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvRoomMiniFloatingWindowHeadAreaBinding implements ViewBinding {
  /**
   * This is plain View because it is whichever view was bound, which is the parent when created
   * through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView speaking;

  @NonNull
  public final ImageView userAvatar;

  private AvRoomMiniFloatingWindowHeadAreaBinding(@NonNull View rootView,
      @NonNull SVGAImageView speaking, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.speaking = speaking;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRoomMiniFloatingWindowHeadAreaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This fails fast with an NPE whose message is "parent". There is no parentless overload,
    // because the layout is attached to parent right away.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the layout to it. The returned
    // view is ignored and parent itself is bound.
    inflater.inflate(R.layout.av_room_mini_floating_window_head_area, parent);
    return bind(parent);
  }

  @NonNull
  public static AvRoomMiniFloatingWindowHeadAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // speaking is checked before user_avatar, so if both are missing the message names speaking.
    missingId: {
      id = R.id.speaking;
      SVGAImageView speaking = ViewBindings.findChildViewById(rootView, id);
      if (speaking == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new AvRoomMiniFloatingWindowHeadAreaBinding(rootView, speaking, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
