/*
 * Binds the views of R.layout.communicate_dialog_chat_friend. bind searches an inflated or
 * existing root for five required descendants and stores them as final fields alongside the root.
 * Construction goes only through bind, so an instance exists only when all five were found;
 * otherwise bind throws, naming the missing ID.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateDialogChatFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContactsEmpty;

  /**
   * Holds the RecyclerView found under R.id.tv_friend_list; its type, not the tv prefix, decides
   * which methods apply.
   */
  @NonNull
  public final RecyclerView tvFriendList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout vlTitleContainer;

  private CommunicateDialogChatFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvContactsEmpty,
      @NonNull RecyclerView tvFriendList, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout vlTitleContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContactsEmpty = tvContactsEmpty;
    this.tvFriendList = tvFriendList;
    this.tvTitle = tvTitle;
    this.vlTitleContainer = vlTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateDialogChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateDialogChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the optional parent only shapes the root's layout params, and attaching
    // happens below, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.communicate_dialog_chat_friend, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateDialogChatFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in this order; the first null lookup stops the search, so later views are not
      // looked up at all.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_contacts_empty;
      TextView tvContactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_friend_list;
      RecyclerView tvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vl_title_container;
      ConstraintLayout vlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleContainer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when bind is handed a view that is not a
      // ConstraintLayout.
      return new CommunicateDialogChatFriendBinding((ConstraintLayout) rootView, ivBack,
          tvContactsEmpty, tvFriendList, tvTitle, vlTitleContainer);
    }
    // Only reached via break, so id holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
