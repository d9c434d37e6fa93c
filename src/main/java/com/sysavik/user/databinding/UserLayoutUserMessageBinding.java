/*
 * Wraps the user_layout_user_message layout in typed references to its eleven child views so
 * callers can reach them without repeated id lookups. Both inflate overloads build the view tree
 * and then pass its root to bind, which finds each child by id and hands them all to the private
 * constructor. bind fails fast: the first child id that is absent stops the lookups and raises a
 * NullPointerException naming that id. The root must be a LinearLayout, since bind casts it to
 * one.
 */
package com.sysavik.user.databinding;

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
import com.sysavik.lib_showme.view.widget.FeatureMarkerLayout;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;

public final class UserLayoutUserMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the LinearLayout type without a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView btRelationship;

  @NonNull
  public final FeatureMarkerLayout featureMarket;

  @NonNull
  public final ImageView ivRelationship;

  @NonNull
  public final LinearLayout rlyFans;

  @NonNull
  public final LinearLayout rlyFollow;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvStreamerId;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final UserPendantAvatar upAvatar;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private UserLayoutUserMessageBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView btRelationship, @NonNull FeatureMarkerLayout featureMarket,
      @NonNull ImageView ivRelationship, @NonNull LinearLayout rlyFans,
      @NonNull LinearLayout rlyFollow, @NonNull TextView tvFansNum, @NonNull TextView tvFollowNum,
      @NonNull TextView tvRelationship, @NonNull TextView tvStreamerId,
      @NonNull TextView tvStreamerNickname, @NonNull UserPendantAvatar upAvatar) {
    this.rootView = rootView;
    this.btRelationship = btRelationship;
    this.featureMarket = featureMarket;
    this.ivRelationship = ivRelationship;
    this.rlyFans = rlyFans;
    this.rlyFollow = rlyFollow;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvRelationship = tvRelationship;
    this.tvStreamerId = tvStreamerId;
    this.tvStreamerNickname = tvStreamerNickname;
    this.upAvatar = upAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while
    // keeping the root detached; attaching is done separately so the returned view is always this
    // layout's root.
    View root = inflater.inflate(R.layout.user_layout_user_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child, used in the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the message names only the first failure; for
      // example, if both tv_fans_num and up_avatar are absent, the error reports tv_fans_num.
      id = R.id.bt_relationship;
      BackgroundView btRelationship = ViewBindings.findChildViewById(rootView, id);
      if (btRelationship == null) {
        break missingId;
      }

      id = R.id.feature_market;
      FeatureMarkerLayout featureMarket = ViewBindings.findChildViewById(rootView, id);
      if (featureMarket == null) {
        break missingId;
      }

      id = R.id.iv_relationship;
      ImageView ivRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationship == null) {
        break missingId;
      }

      id = R.id.rly_fans;
      LinearLayout rlyFans = ViewBindings.findChildViewById(rootView, id);
      if (rlyFans == null) {
        break missingId;
      }

      id = R.id.rly_follow;
      LinearLayout rlyFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlyFollow == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_streamer_id;
      TextView tvStreamerId = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerId == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      id = R.id.up_avatar;
      UserPendantAvatar upAvatar = ViewBindings.findChildViewById(rootView, id);
      if (upAvatar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UserLayoutUserMessageBinding((LinearLayout) rootView, btRelationship,
          featureMarket, ivRelationship, rlyFans, rlyFollow, tvFansNum, tvFollowNum, tvRelationship,
          tvStreamerId, tvStreamerNickname, upAvatar);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which id is
    // missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
