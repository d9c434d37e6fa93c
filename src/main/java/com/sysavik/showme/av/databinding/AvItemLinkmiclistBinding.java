/*
 * Gives typed access to the views of the av_item_linkmiclist layout. It binds the same ids, in the
 * same order and with the same field names, as the linkmiclist2 binding, and differs only in the
 * layout resource inflated. The inflate overloads inflate that layout and delegate to bind, which
 * resolves each child once and passes them all to the private constructor. The resulting fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvItemLinkmiclistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avLinkListTypeDes;

  @NonNull
  public final BackgroundView avRoomSytaToAccept;

  @NonNull
  public final BackgroundView avRoomSytaToIgnore;

  @NonNull
  public final ImageView avRoomSytaToUserAvatar;

  @NonNull
  public final TextView avRoomSytaToUserLevel;

  @NonNull
  public final TextView avRoomSytaToUserName;

  /**
   * itemContainer is not a separate child: bind fills it with the cast root, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final BackgroundView linkListType;

  @NonNull
  public final ImageView linkListTypeIcon;

  @NonNull
  public final TextView stopLink;

  private AvItemLinkmiclistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avLinkListTypeDes, @NonNull BackgroundView avRoomSytaToAccept,
      @NonNull BackgroundView avRoomSytaToIgnore, @NonNull ImageView avRoomSytaToUserAvatar,
      @NonNull TextView avRoomSytaToUserLevel, @NonNull TextView avRoomSytaToUserName,
      @NonNull ConstraintLayout itemContainer, @NonNull BackgroundView linkListType,
      @NonNull ImageView linkListTypeIcon, @NonNull TextView stopLink) {
    this.rootView = rootView;
    this.avLinkListTypeDes = avLinkListTypeDes;
    this.avRoomSytaToAccept = avRoomSytaToAccept;
    this.avRoomSytaToIgnore = avRoomSytaToIgnore;
    this.avRoomSytaToUserAvatar = avRoomSytaToUserAvatar;
    this.avRoomSytaToUserLevel = avRoomSytaToUserLevel;
    this.avRoomSytaToUserName = avRoomSytaToUserName;
    this.itemContainer = itemContainer;
    this.linkListType = linkListType;
    this.linkListTypeIcon = linkListTypeIcon;
    this.stopLink = stopLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLinkmiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLinkmiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only contributes layout params. A
    // true attachToParent then adds the view by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.av_item_linkmiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLinkmiclistBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.av_link_list_type_des;
      TextView avLinkListTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (avLinkListTypeDes == null) {
        break missingId;
      }

      // The fields avRoomSytaToAccept, Ignore, UserAvatar, UserLevel and UserName come from these
      // av_room_link_mic_* ids. When reading the layout, match the fields to their ids by this
      // mapping rather than by name.
      id = R.id.av_room_link_mic_accept;
      BackgroundView avRoomSytaToAccept = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToAccept == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_ignore;
      BackgroundView avRoomSytaToIgnore = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToIgnore == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_user_avatar;
      ImageView avRoomSytaToUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToUserAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_user_level;
      TextView avRoomSytaToUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToUserLevel == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_user_name;
      TextView avRoomSytaToUserName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToUserName == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, the cast throws ClassCastException here.
      // Any failures among the ids after this line are then never reported.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.link_list_type;
      BackgroundView linkListType = ViewBindings.findChildViewById(rootView, id);
      if (linkListType == null) {
        break missingId;
      }

      id = R.id.link_list_type_icon;
      ImageView linkListTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkListTypeIcon == null) {
        break missingId;
      }

      id = R.id.stop_link;
      TextView stopLink = ViewBindings.findChildViewById(rootView, id);
      if (stopLink == null) {
        break missingId;
      }

      return new AvItemLinkmiclistBinding((ConstraintLayout) rootView, avLinkListTypeDes,
          avRoomSytaToAccept, avRoomSytaToIgnore, avRoomSytaToUserAvatar, avRoomSytaToUserLevel,
          avRoomSytaToUserName, itemContainer, linkListType, linkListTypeIcon, stopLink);
    }
    // Because bind stops at the first null, the message carries one id even when several are
    // missing. Adding the id back may then expose the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
