/*
 * Holds typed references to the views of the av_item_linkmiclist2 layout: user avatar, name and
 * level, accept and ignore BackgroundViews, a type badge with its icon and description, and a
 * stop_link text. inflate creates the tree from that layout and hands it to bind, and bind can
 * also take a view inflated elsewhere. bind resolves each id once, in a fixed order, and the
 * constructor keeps the results in final public fields that callers read or attach listeners to.
 * If any id is absent from the layout, bind throws and names the first one missing.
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

public final class AvItemLinkmiclist2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avLinkListTypeDes;

  /**
   * The avRoomSytaTo* fields do not share names with their ids. This one is filled from
   * R.id.av_room_link_mic_accept, and bind lists the id for each of the others.
   */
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
   * This holds the root itself under a second name, the same reference that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final BackgroundView linkListType;

  @NonNull
  public final ImageView linkListTypeIcon;

  @NonNull
  public final TextView stopLink;

  private AvItemLinkmiclist2Binding(@NonNull ConstraintLayout rootView,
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
  public static AvItemLinkmiclist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLinkmiclist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The view is attached by the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_linkmiclist2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLinkmiclist2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.av_link_list_type_des;
      TextView avLinkListTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (avLinkListTypeDes == null) {
        break missingId;
      }

      // This lookup and the next four use av_room_link_mic_* ids for the avRoomSytaTo* fields. A
      // renamed id in the layout must be changed here too, or bind throws for it.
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

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException, not with
      // the missing-id message below. This happens before link_list_type and the later ids are
      // checked.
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

      return new AvItemLinkmiclist2Binding((ConstraintLayout) rootView, avLinkListTypeDes,
          avRoomSytaToAccept, avRoomSytaToIgnore, avRoomSytaToUserAvatar, avRoomSytaToUserLevel,
          avRoomSytaToUserName, itemContainer, linkListType, linkListTypeIcon, stopLink);
    }
    // Only the first absent id in lookup order is reported. For example, if avatar and stop_link
    // were both missing, the message would name av_room_link_mic_user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
