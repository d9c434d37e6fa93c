/*
 * Binds the av_liveroom_pk_prop_desc layout, whose FrameLayout root holds a background image, a
 * ScrollView and a text view. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates detached and adds the root to parent itself only when asked. bind
 * finds three children by ID, reuses the root as the description container, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomPkPropDescBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avRoomPkPropBg;

  @NonNull
  public final FrameLayout avRoomPkPropDescContainer;

  @NonNull
  public final TextView avRoomPkPropDescTv;

  @NonNull
  public final ScrollView avRoomPunishThemeContentScrollContainer;

  private AvLiveroomPkPropDescBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avRoomPkPropBg, @NonNull FrameLayout avRoomPkPropDescContainer,
      @NonNull TextView avRoomPkPropDescTv,
      @NonNull ScrollView avRoomPunishThemeContentScrollContainer) {
    this.rootView = rootView;
    this.avRoomPkPropBg = avRoomPkPropBg;
    this.avRoomPkPropDescContainer = avRoomPkPropDescContainer;
    this.avRoomPkPropDescTv = avRoomPkPropDescTv;
    this.avRoomPunishThemeContentScrollContainer = avRoomPunishThemeContentScrollContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPkPropDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-generated layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPkPropDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root while the lines
    // below decide whether to attach.
    View root = inflater.inflate(R.layout.av_liveroom_pk_prop_desc, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPkPropDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_room_pk_prop_bg;
      ImageView avRoomPkPropBg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropBg == null) {
        break missingId;
      }

      // The root view itself is the description container.
      FrameLayout avRoomPkPropDescContainer = (FrameLayout) rootView;

      // The root cast has already run at this point, so a root that is not a FrameLayout throws
      // ClassCastException before this ID is checked.
      id = R.id.av_room_pk_prop_desc_tv;
      TextView avRoomPkPropDescTv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropDescTv == null) {
        break missingId;
      }

      id = R.id.av_room_punish_theme_content_scroll_container;
      ScrollView avRoomPunishThemeContentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPunishThemeContentScrollContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container, so both fields refer to the
      // same FrameLayout.
      return new AvLiveroomPkPropDescBinding((FrameLayout) rootView, avRoomPkPropBg,
          avRoomPkPropDescContainer, avRoomPkPropDescTv,
          avRoomPunishThemeContentScrollContainer);
    }
    // For example, a layout without the scroll container ends here, with that ID's resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
