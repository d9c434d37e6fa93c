/*
 * Binds the invite row from communicate_item_invite_friends, whose root is a LinearLayout. inflate
 * builds the row and calls bind, which finds the share icon and the type label and exposes the
 * root under two names. An instance keeps the same views for its whole life.
 */
package com.sysavik.communicate.databinding;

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

import com.sysavik.communicate.R;

public final class CommunicateItemInviteFriendsBinding implements ViewBinding {
  /**
   * Same object as llyShareItem; getRoot and that field return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llyShareItem;

  @NonNull
  public final TextView tvType;

  private CommunicateItemInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShare, @NonNull LinearLayout llyShareItem, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llyShareItem = llyShareItem;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below so bind receives this
    // row's root.
    View root = inflater.inflate(R.layout.communicate_item_invite_friends, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemInviteFriendsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The share item is the root itself, so no lookup is made; if the root is not a
      // LinearLayout, ClassCastException is thrown here, before tv_type is searched.
      LinearLayout llyShareItem = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new CommunicateItemInviteFriendsBinding((LinearLayout) rootView, ivShare, llyShareItem,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
