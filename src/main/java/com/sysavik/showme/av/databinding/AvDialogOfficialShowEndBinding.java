/*
 * Holds references to the views of a show-end dialog layout: an avatar image, name, title and OK
 * text views, two BackgroundView widgets, a LinearLayout container and the FrameLayout that is the
 * layout's root. inflate builds the tree from the layout resource and passes the root to bind;
 * bind looks up seven children by id in a fixed order and throws NullPointerException naming the
 * first one missing. Any instance it returns therefore has every field set, and none of them
 * changes afterwards.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvDialogOfficialShowEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView avRoomPkAccept;

  @NonNull
  public final LinearLayout avRoomPkNameContainer;

  @NonNull
  public final ImageView avRoomShowEndAvatar;

  @NonNull
  public final BackgroundView avRoomShowEndContainer;

  @NonNull
  public final TextView avRoomShowEndName;

  @NonNull
  public final TextView avRoomShowEndOk;

  @NonNull
  public final TextView avRoomShowEndTitle;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout flContainerShowEndOfficial;

  private AvDialogOfficialShowEndBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView avRoomPkAccept, @NonNull LinearLayout avRoomPkNameContainer,
      @NonNull ImageView avRoomShowEndAvatar, @NonNull BackgroundView avRoomShowEndContainer,
      @NonNull TextView avRoomShowEndName, @NonNull TextView avRoomShowEndOk,
      @NonNull TextView avRoomShowEndTitle, @NonNull FrameLayout flContainerShowEndOfficial) {
    this.rootView = rootView;
    this.avRoomPkAccept = avRoomPkAccept;
    this.avRoomPkNameContainer = avRoomPkNameContainer;
    this.avRoomShowEndAvatar = avRoomShowEndAvatar;
    this.avRoomShowEndContainer = avRoomShowEndContainer;
    this.avRoomShowEndName = avRoomShowEndName;
    this.avRoomShowEndOk = avRoomShowEndOk;
    this.avRoomShowEndTitle = avRoomShowEndTitle;
    this.flContainerShowEndOfficial = flContainerShowEndOfficial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogOfficialShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogOfficialShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs; with true
    // LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.av_dialog_official_show_end, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogOfficialShowEndBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.av_room_pk_accept;
      // Lookups run in this fixed order, so when several views are absent only the first one
      // reached is reported; for example, with both av_room_pk_accept and av_room_show_end_ok
      // missing, the message names av_room_pk_accept.
      BackgroundView avRoomPkAccept = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAccept == null) {
        break missingId;
      }

      id = R.id.av_room_pk_name_container;
      LinearLayout avRoomPkNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkNameContainer == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_avatar;
      ImageView avRoomShowEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_container;
      BackgroundView avRoomShowEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndContainer == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_name;
      TextView avRoomShowEndName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndName == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_ok;
      TextView avRoomShowEndOk = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndOk == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_title;
      TextView avRoomShowEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndTitle == null) {
        break missingId;
      }

      // The root is reused instead of looked up because findChildViewById only searches the root's
      // children; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flContainerShowEndOfficial = (FrameLayout) rootView;

      // Reached only after all seven lookups returned non-null views.
      return new AvDialogOfficialShowEndBinding((FrameLayout) rootView, avRoomPkAccept,
          avRoomPkNameContainer, avRoomShowEndAvatar, avRoomShowEndContainer, avRoomShowEndName,
          avRoomShowEndOk, avRoomShowEndTitle, flContainerShowEndOfficial);
    }
    // Only reached through a break, so id is the last id tried, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
