/*
 * Wraps one inflated av_item_pk_inivite layout, holding its LinearLayout root and three required
 * child views: an avatar image, a BackgroundView and a name text. Both inflate overloads end in
 * bind, which finds each child by ID. bind throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvItemPkIniviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avRoomPkInviteItemAvatar;

  @NonNull
  public final BackgroundView avRoomPkInviteItemInviteBtn;

  @NonNull
  public final TextView avRoomPkInviteItemName;

  private AvItemPkIniviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avRoomPkInviteItemAvatar,
      @NonNull BackgroundView avRoomPkInviteItemInviteBtn,
      @NonNull TextView avRoomPkInviteItemName) {
    this.rootView = rootView;
    this.avRoomPkInviteItemAvatar = avRoomPkInviteItemAvatar;
    this.avRoomPkInviteItemInviteBtn = avRoomPkInviteItemInviteBtn;
    this.avRoomPkInviteItemName = avRoomPkInviteItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPkIniviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters
    // from. The container the caller later adds the view to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPkIniviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent, so bind can cast it
    // to LinearLayout. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_pk_inivite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPkIniviteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the ID just searched and jumps past the constructor to the
    // exception. The message therefore names the first absent view in this order: avatar, button,
    // name.
    missingId: {
      id = R.id.av_room_pk_invite_item_avatar;
      ImageView avRoomPkInviteItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteItemAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invite_item_invite_btn;
      BackgroundView avRoomPkInviteItemInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteItemInviteBtn == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invite_item_name;
      TextView avRoomPkInviteItemName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new AvItemPkIniviteBinding((LinearLayout) rootView, avRoomPkInviteItemAvatar,
          avRoomPkInviteItemInviteBtn, avRoomPkInviteItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
