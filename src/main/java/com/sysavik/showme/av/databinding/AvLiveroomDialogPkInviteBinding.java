/*
 * Binds the PK invite dialog layout to typed fields: accept and reject controls, the inviter's
 * avatar, name and title, the containers around them, and a reject count. inflate builds the view
 * tree and passes its root to bind. bind checks each required id in a fixed order and either
 * returns a fully filled binding around the FrameLayout root or throws, naming the first id it
 * could not find.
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

public final class AvLiveroomDialogPkInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById is generic, so its result is cast on assignment; if the view with this id is
   * not a BackgroundView, the assignment throws ClassCastException rather than returning null.
   */
  @NonNull
  public final BackgroundView avRoomPkAccept;

  @NonNull
  public final ImageView avRoomPkInviterAvatar;

  @NonNull
  public final TextView avRoomPkInviterName;

  @NonNull
  public final TextView avRoomPkInviterTitle;

  @NonNull
  public final BackgroundView avRoomPkInvitingContainer;

  @NonNull
  public final LinearLayout avRoomPkNameContainer;

  @NonNull
  public final BackgroundView avRoomPkReject;

  @NonNull
  public final TextView avRoomPkRejectCount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AvLiveroomDialogPkInviteBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView avRoomPkAccept, @NonNull ImageView avRoomPkInviterAvatar,
      @NonNull TextView avRoomPkInviterName, @NonNull TextView avRoomPkInviterTitle,
      @NonNull BackgroundView avRoomPkInvitingContainer,
      @NonNull LinearLayout avRoomPkNameContainer, @NonNull BackgroundView avRoomPkReject,
      @NonNull TextView avRoomPkRejectCount) {
    this.rootView = rootView;
    this.avRoomPkAccept = avRoomPkAccept;
    this.avRoomPkInviterAvatar = avRoomPkInviterAvatar;
    this.avRoomPkInviterName = avRoomPkInviterName;
    this.avRoomPkInviterTitle = avRoomPkInviterTitle;
    this.avRoomPkInvitingContainer = avRoomPkInvitingContainer;
    this.avRoomPkNameContainer = avRoomPkNameContainer;
    this.avRoomPkReject = avRoomPkReject;
    this.avRoomPkRejectCount = avRoomPkRejectCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching always happens in the step
    // below, if at all.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_invite, parent, false);
    // parent must be non-null whenever attachToParent is true; the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogPkInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run from accept through reject count, and the first null breaks to the throw. If
    // both the inviter name and the reject count are absent, only the inviter name is reported.
    missingId: {
      id = R.id.av_room_pk_accept;
      BackgroundView avRoomPkAccept = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAccept == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviter_avatar;
      ImageView avRoomPkInviterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviterAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviter_name;
      TextView avRoomPkInviterName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviterName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviter_title;
      TextView avRoomPkInviterTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviterTitle == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviting_container;
      BackgroundView avRoomPkInvitingContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInvitingContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_name_container;
      LinearLayout avRoomPkNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkNameContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_reject;
      BackgroundView avRoomPkReject = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkReject == null) {
        break missingId;
      }

      id = R.id.av_room_pk_reject_count;
      TextView avRoomPkRejectCount = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRejectCount == null) {
        break missingId;
      }

      // Every child was found; the root must still be a FrameLayout, or this cast throws
      // ClassCastException.
      return new AvLiveroomDialogPkInviteBinding((FrameLayout) rootView, avRoomPkAccept,
          avRoomPkInviterAvatar, avRoomPkInviterName, avRoomPkInviterTitle,
          avRoomPkInvitingContainer, avRoomPkNameContainer, avRoomPkReject, avRoomPkRejectCount);
    }
    // id is left at the failed lookup's id, and getResourceName gives its package:id/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
