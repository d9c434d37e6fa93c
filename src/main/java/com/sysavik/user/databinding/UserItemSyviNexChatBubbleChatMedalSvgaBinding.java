/*
 * Binds the layout user_item_dress_up_chat_bubble_chat_medal_svga and holds its nine required
 * child views as final fields. It looks up the same ids in the same order as
 * UserItemSyviNexChatBubbleChatMedalBinding, but img_medal is bound as an EleSVGAImageView rather
 * than a plain ImageView. Either inflate overload creates the tree and forwards it to bind; bind
 * resolves every child, then the private constructor stores them, so a returned binding never has
 * a null field. The root must be a RoundCornerRelativeLayout.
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
import com.sysavik.lib_showme.svga.EleSVGAImageView;
import com.sysavik.user.R;

public final class UserItemSyviNexChatBubbleChatMedalSvgaBinding implements ViewBinding {
  @NonNull
  private final RoundCornerRelativeLayout rootView;

  @NonNull
  public final ImageView imgDistanceTime;

  @NonNull
  public final ImageView imgLimited;

  /**
   * Typed as EleSVGAImageView, so the view under img_medal in this layout must be that class or a
   * subclass.
   */
  @NonNull
  public final EleSVGAImageView imgMedal;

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

  private UserItemSyviNexChatBubbleChatMedalSvgaBinding(
      @NonNull RoundCornerRelativeLayout rootView, @NonNull ImageView imgDistanceTime,
      @NonNull ImageView imgLimited, @NonNull EleSVGAImageView imgMedal,
      @NonNull ImageView imgNew, @NonNull ConstraintLayout layoutChatMedalBg,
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
  public static UserItemSyviNexChatBubbleChatMedalSvgaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleChatMedalSvgaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching, if asked for, is done afterwards through addView.
    View root = inflater.inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal_svga, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleChatMedalSvgaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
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
      // If img_medal holds a view that is not an EleSVGAImageView, the implicit cast on assignment
      // throws ClassCastException instead of breaking out to the missing-id path.
      EleSVGAImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached with all nine views non-null; the cast then requires the root to be a
      // RoundCornerRelativeLayout.
      return new UserItemSyviNexChatBubbleChatMedalSvgaBinding((RoundCornerRelativeLayout) rootView,
          imgDistanceTime, imgLimited, imgMedal, imgNew, layoutChatMedalBg, layoutChatMedalShadow,
          tvCornerMark, tvDistanceTime, tvMedalName);
    }
    // id still holds the value set just before the failing lookup, e.g. if img_new is absent the
    // message names img_new even when later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
