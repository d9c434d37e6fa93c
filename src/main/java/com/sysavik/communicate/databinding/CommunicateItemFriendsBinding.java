/*
 * Binds the friend-list row from communicate_item_friends: either inflate method creates the row
 * and passes its root to bind, which resolves four children and builds the instance. Fields are
 * final and public, so callers read the views directly after one bind per row.
 */
package com.sysavik.communicate.databinding;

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

import com.sysavik.communicate.R;

public final class CommunicateItemFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFancy;

  @NonNull
  public final TextView peerName;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final ImageView userHead;

  private CommunicateItemFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFancy, @NonNull TextView peerName, @NonNull TextView tvMemberNo,
      @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.ivFancy = ivFancy;
    this.peerName = peerName;
    this.tvMemberNo = tvMemberNo;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the row is attached separately so bind gets the row
    // root and not the parent.
    View root = inflater.inflate(R.layout.communicate_item_friends, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemFriendsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Lookups run in the order iv_fancy, peer_name, tv_member_no, user_head; if peer_name is
    // missing, only iv_fancy was found and the error names peer_name.
    missingId: {
      id = R.id.iv_fancy;
      ImageView ivFancy = ViewBindings.findChildViewById(rootView, id);
      if (ivFancy == null) {
        break missingId;
      }

      id = R.id.peer_name;
      TextView peerName = ViewBindings.findChildViewById(rootView, id);
      if (peerName == null) {
        break missingId;
      }

      id = R.id.tv_member_no;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a missing child is reported
      // before a wrong root type.
      return new CommunicateItemFriendsBinding((ConstraintLayout) rootView, ivFancy, peerName,
          tvMemberNo, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull result of bind; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
