/*
 * Binds the four views of the contacts item layout, under a ConstraintLayout root. inflate builds
 * the tree and calls bind, which looks up iv_fancy, peer_name, tv_member_no and user_head in that
 * order. bind throws on the first one that is absent, naming it. Otherwise it builds the binding
 * through the private constructor.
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

public final class CommunicateItemContactsBinding implements ViewBinding {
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

  /**
   * Only bind creates instances, after checking each view against null.
   */
  private CommunicateItemContactsBinding(@NonNull ConstraintLayout rootView,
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
  public static CommunicateItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.communicate_item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemContactsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw below.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommunicateItemContactsBinding((ConstraintLayout) rootView, ivFancy, peerName,
          tvMemberNo, userHead);
    }
    // If only user_head is absent, id still holds R.id.user_head here, and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
