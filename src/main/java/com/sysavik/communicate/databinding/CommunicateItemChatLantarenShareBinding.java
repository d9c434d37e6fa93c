/*
 * Gives typed access to the views of one chat item layout. Both inflate overloads build the view
 * tree from communicate_item_chat_lantaren_share and hand its root to bind. bind finds ten
 * descendant views by id and passes them, with the root, to the private constructor. Callers then
 * read the final fields or getRoot, and no view is looked up again after bind returns.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.msg.GravityConstraintLayout;

/**
 * Binds the views of communicate_item_chat_lantaren_share, whose root is a
 * GravityConstraintLayout. Every field is required, and bind fails on the first one that is
 * absent.
 */
public final class CommunicateItemChatLantarenShareBinding implements ViewBinding {
  @NonNull
  private final GravityConstraintLayout rootView;

  @NonNull
  public final ImageView alertView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bntEnterRoom;

  @NonNull
  public final ConstraintLayout contentAreaBk;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View roomIcon;

  @NonNull
  public final TextView roomInfo;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so every instance comes from bind, and bind has already checked each argument against
   * null.
   */
  private CommunicateItemChatLantarenShareBinding(@NonNull GravityConstraintLayout rootView,
      @NonNull ImageView alertView, @NonNull ImageView avatar, @NonNull TextView bntEnterRoom,
      @NonNull ConstraintLayout contentAreaBk, @NonNull ProgressBar loadingView,
      @NonNull View roomIcon, @NonNull TextView roomInfo, @NonNull TextView roomName,
      @NonNull TextView tvDate, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.avatar = avatar;
    this.bntEnterRoom = bntEnterRoom;
    this.contentAreaBk = contentAreaBk;
    this.loadingView = loadingView;
    this.roomIcon = roomIcon;
    this.roomInfo = roomInfo;
    this.roomName = roomName;
    this.tvDate = tvDate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public GravityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemChatLantarenShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root, and the root is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemChatLantarenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. The value passed on
    // is therefore the inflated root, not the parent. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.communicate_item_chat_lantaren_share, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemChatLantarenShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. The
    // block has no other exit, because its last statement returns.
    missingId: {
      id = R.id.alert_view;
      // The result is cast to ImageView at this assignment. A view of another class under this id
      // therefore throws ClassCastException here instead of failing the null test.
      ImageView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bnt_enter_room;
      TextView bntEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (bntEnterRoom == null) {
        break missingId;
      }

      id = R.id.content_area_bk;
      ConstraintLayout contentAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaBk == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.room_icon;
      View roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.room_info;
      TextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root passed to bind must be a GravityConstraintLayout, or this cast throws, and it
      // does so only after every lookup has succeeded.
      return new CommunicateItemChatLantarenShareBinding((GravityConstraintLayout) rootView,
          alertView, avatar, bntEnterRoom, contentAreaBk, loadingView, roomIcon, roomInfo, roomName,
          tvDate, tvError);
    }
    // Suppose alert_view is found but avatar is not: id still holds R.id.avatar at the break.
    // getResourceName then turns it into the full package:id/avatar name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
