/*
 * Binds a user rank list item. bind finds an avatar image and three text views below a
 * ConstraintLayout root, checking each in turn, and returns an immutable holder only when all four
 * exist. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, and then defer to bind.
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

import com.sysavik.showme.av.R;

public final class AvItemMiroRaUserRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDivinationNum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUserName;

  /**
   * tvDivinationNum, tvRank and tvUserName are all TextViews, so argument order is the only thing
   * keeping each field on its intended view.
   */
  private AvItemMiroRaUserRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDivinationNum, @NonNull TextView tvRank,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDivinationNum = tvDivinationNum;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemMiroRaUserRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the layout file are not turned into
    // layout params until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemMiroRaUserRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_magic_divine_user_rank_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemMiroRaUserRankListBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDivinationNum;
      TextView tvDivinationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDivinationNum == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AvItemMiroRaUserRankListBinding((ConstraintLayout) rootView, ivAvatar,
          tvDivinationNum, tvRank, tvUserName);
    }
    // Example: a layout lacking both tvRank and tvUserName reports tvRank, because the tvRank
    // check runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
