/*
 * Binds R.layout.communicate_dialog_delete_chat_friend, whose root is a LinearLayout, to two
 * required AppCompatImageView descendants. inflate creates the tree and hands it to bind. bind
 * returns an instance only when both views are present and otherwise throws with the missing
 * view's resource name.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateDialogDeleteChatFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatarOther;

  @NonNull
  public final AppCompatImageView ivAvatarSelf;

  private CommunicateDialogDeleteChatFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAvatarOther, @NonNull AppCompatImageView ivAvatarSelf) {
    this.rootView = rootView;
    this.ivAvatarOther = ivAvatarOther;
    this.ivAvatarSelf = ivAvatarSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateDialogDeleteChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateDialogDeleteChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the optional parent only supplies layout params, and attaching is done
    // afterwards so the root passed to bind is the layout's own. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.communicate_dialog_delete_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateDialogDeleteChatFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // ivAvatarOther is checked first, so if both avatars are missing the message names only
      // iv_avatar_other.
      id = R.id.iv_avatar_other;
      AppCompatImageView ivAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOther == null) {
        break missingId;
      }

      id = R.id.iv_avatar_self;
      AppCompatImageView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CommunicateDialogDeleteChatFriendBinding((LinearLayout) rootView, ivAvatarOther,
          ivAvatarSelf);
    }
    // Runs only after a break and converts the stored integer ID into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
