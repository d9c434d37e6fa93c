/*
 * Binds the layout user_item_dress_up_chat_bubble_chat_medal and exposes its nine required child
 * views, from the ImageViews and TextViews to the ConstraintLayout and ShadowLayout containers, as
 * final fields. Control runs from inflate to bind to the private constructor: inflation builds the
 * view tree, bind looks up each child under the root, and the constructor stores them. A binding
 * is only produced when all nine children are found and the root is a RoundCornerRelativeLayout;
 * otherwise bind throws rather than returning a partial result.
 */
package com.sysavik.user.databinding;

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

import cn.enjoytoday.shadow.ShadowLayout;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.user.R;

public final class UserItemSyviNexChatBubbleChatMedalBinding implements ViewBinding {
  @NonNull
  private final RoundCornerRelativeLayout rootView;

  @NonNull
  public final ImageView imgDistanceTime;

  @NonNull
  public final ImageView imgLimited;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ConstraintLayout layoutChatMedalBg;

  @NonNull
  public final ShadowLayout layoutChatMedalShadow;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDistanceTime;

  @NonNull
  public final TextView tvMedalName;

  private UserItemSyviNexChatBubbleChatMedalBinding(@NonNull RoundCornerRelativeLayout rootView,
      @NonNull ImageView imgDistanceTime, @NonNull ImageView imgLimited,
      @NonNull ImageView imgMedal, @NonNull ImageView imgNew,
      @NonNull ConstraintLayout layoutChatMedalBg,
      @NonNull ShadowLayout layoutChatMedalShadow, @NonNull TextView tvCornerMark,
      @NonNull TextView tvDistanceTime, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.imgDistanceTime = imgDistanceTime;
    this.imgLimited = imgLimited;
    this.imgMedal = imgMedal;
    this.imgNew = imgNew;
    this.layoutChatMedalBg = layoutChatMedalBg;
    this.layoutChatMedalShadow = layoutChatMedalShadow;
    this.tvCornerMark = tvCornerMark;
    this.tvDistanceTime = tvDistanceTime;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public RoundCornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSyviNexChatBubbleChatMedalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers without a container: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleChatMedalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing parent with false only lets the root
    // pick up layout params generated by parent.
    View root = inflater.inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleChatMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so this order decides which id
      // appears in the exception message.
      id = R.id.img_distance_time;
      ImageView imgDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (imgDistanceTime == null) {
        break missingId;
      }

      id = R.id.img_limited;
      ImageView imgLimited = ViewBindings.findChildViewById(rootView, id);
      if (imgLimited == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.layout_chat_medal_bg;
      ConstraintLayout layoutChatMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMedalBg == null) {
        break missingId;
      }

      id = R.id.layout_chat_medal_shadow;
      // The generic lookup is cast to the declared variable type, so a view with this id of
      // another class throws ClassCastException rather than breaking out to the missing-id path.
      ShadowLayout layoutChatMedalShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMedalShadow == null) {
        break missingId;
      }

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_distance_time;
      TextView tvDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a RoundCornerRelativeLayout.
      return new UserItemSyviNexChatBubbleChatMedalBinding((RoundCornerRelativeLayout) rootView,
          imgDistanceTime, imgLimited, imgMedal, imgNew, layoutChatMedalBg, layoutChatMedalShadow,
          tvCornerMark, tvDistanceTime, tvMedalName);
    }
    // Converts the numeric id to its resource name in the form package:type/entry, e.g. a layout
    // lacking tv_corner_mark reports package:id/tv_corner_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
