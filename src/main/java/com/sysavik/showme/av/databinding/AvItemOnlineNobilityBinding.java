/*
 * Wraps one inflated av_item_online_nobility layout, keeping its BackgroundView root and four
 * required child views in final fields. Callers either call inflate, which builds the view tree
 * and passes its root to bind, or call bind on a tree they already have. Both routes end in bind,
 * which finds each child by ID. It builds the object only when every child is present; otherwise
 * it throws, naming the resource of the first ID it could not find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvItemOnlineNobilityBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final UserPendantAvatar ivAvatar;

  @NonNull
  public final AppCompatImageView ivNobility;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Typed as ImageView, so only ImageView methods are reachable through this field without a cast.
   */
  @NonNull
  public final ImageView tvNobility;

  private AvItemOnlineNobilityBinding(@NonNull BackgroundView rootView,
      @NonNull UserPendantAvatar ivAvatar, @NonNull AppCompatImageView ivNobility,
      @NonNull AppCompatTextView tvNickname, @NonNull ImageView tvNobility) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNobility = ivNobility;
    this.tvNickname = tvNickname;
    this.tvNobility = tvNobility;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemOnlineNobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemOnlineNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which
    // bind needs for its cast. parent still supplies layout parameters, and addView below does the
    // attaching. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_online_nobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemOnlineNobilityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched. The
    // code after the block therefore reports the first absent view in lookup order, and no later
    // lookup runs.
    missingId: {
      id = R.id.iv_avatar;
      UserPendantAvatar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_nobility;
      AppCompatImageView ivNobility = ViewBindings.findChildViewById(rootView, id);
      if (ivNobility == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nobility;
      ImageView tvNobility = ViewBindings.findChildViewById(rootView, id);
      if (tvNobility == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a BackgroundView.
      return new AvItemOnlineNobilityBinding((BackgroundView) rootView, ivAvatar, ivNobility,
          tvNickname, tvNobility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
