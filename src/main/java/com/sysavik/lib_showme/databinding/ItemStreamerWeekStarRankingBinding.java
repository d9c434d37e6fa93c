/*
 * Holds typed references to the views of the item_streamer_week_star_ranking layout: a
 * LinearLayout root, two AvatarWithLiving widgets and their background images, a number TextView,
 * and four value and unit TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every child by ID and is the only caller of the private constructor. Because
 * bind checks every reference before it constructs the binding, each public field is non-null once
 * an instance exists. A missing child, or a root of the wrong class, makes bind throw instead.
 */
package com.sysavik.lib_showme.databinding;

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

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

public final class ItemStreamerWeekStarRankingBinding implements ViewBinding {
  /**
   * This is the same object as llyUserMsg. It stays private and is exposed through getRoot, which
   * returns it typed as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving awlWeekStarAnchor;

  @NonNull
  public final AvatarWithLiving awlWeekStarHelp;

  @NonNull
  public final ImageView ivAvatarBgWeekStarAnchor;

  @NonNull
  public final ImageView ivAvatarBgWeekStarHelp;

  /**
   * This field holds the root view itself rather than a child, because bind fills it by casting
   * rootView.
   */
  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final TextView tvStreamerNo;

  @NonNull
  public final TextView tvWeekStarAnchorValue;

  @NonNull
  public final TextView tvWeekStarAnchorValueUnit;

  @NonNull
  public final TextView tvWeekStarHelpValue;

  @NonNull
  public final TextView tvWeekStarHelpValueUnit;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the given
   * references without checking them.
   */
  private ItemStreamerWeekStarRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarWithLiving awlWeekStarAnchor, @NonNull AvatarWithLiving awlWeekStarHelp,
      @NonNull ImageView ivAvatarBgWeekStarAnchor, @NonNull ImageView ivAvatarBgWeekStarHelp,
      @NonNull LinearLayout llyUserMsg, @NonNull TextView tvStreamerNo,
      @NonNull TextView tvWeekStarAnchorValue, @NonNull TextView tvWeekStarAnchorValueUnit,
      @NonNull TextView tvWeekStarHelpValue, @NonNull TextView tvWeekStarHelpValueUnit) {
    this.rootView = rootView;
    this.awlWeekStarAnchor = awlWeekStarAnchor;
    this.awlWeekStarHelp = awlWeekStarHelp;
    this.ivAvatarBgWeekStarAnchor = ivAvatarBgWeekStarAnchor;
    this.ivAvatarBgWeekStarHelp = ivAvatarBgWeekStarHelp;
    this.llyUserMsg = llyUserMsg;
    this.tvStreamerNo = tvStreamerNo;
    this.tvWeekStarAnchorValue = tvWeekStarAnchorValue;
    this.tvWeekStarAnchorValueUnit = tvWeekStarAnchorValueUnit;
    this.tvWeekStarHelpValue = tvWeekStarHelpValue;
    this.tvWeekStarHelpValueUnit = tvWeekStarHelpValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root. The root gets them only
   * when a caller later adds it to a container.
   */
  @NonNull
  public static ItemStreamerWeekStarRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerWeekStarRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams, but attaching is done here by
    // hand, so the same root View is bound either way. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_streamer_week_star_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerWeekStarRankingBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and lands below it, with id still holding
    // the ID that failed. For example, if tv_streamer_no is absent, id is R.id.tv_streamer_no when
    // the exception is built.
    missingId: {
      id = R.id.awl_week_star_anchor;
      AvatarWithLiving awlWeekStarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (awlWeekStarAnchor == null) {
        break missingId;
      }

      id = R.id.awl_week_star_help;
      AvatarWithLiving awlWeekStarHelp = ViewBindings.findChildViewById(rootView, id);
      if (awlWeekStarHelp == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_week_star_anchor;
      ImageView ivAvatarBgWeekStarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBgWeekStarAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_week_star_help;
      ImageView ivAvatarBgWeekStarHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBgWeekStarHelp == null) {
        break missingId;
      }

      // llyUserMsg is taken from the root itself, not searched for, so it gets no null check. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llyUserMsg = (LinearLayout) rootView;

      id = R.id.tv_streamer_no;
      TextView tvStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNo == null) {
        break missingId;
      }

      id = R.id.tv_week_star_anchor_value;
      TextView tvWeekStarAnchorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStarAnchorValue == null) {
        break missingId;
      }

      id = R.id.tv_week_star_anchor_value_unit;
      TextView tvWeekStarAnchorValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStarAnchorValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_week_star_help_value;
      TextView tvWeekStarHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStarHelpValue == null) {
        break missingId;
      }

      id = R.id.tv_week_star_help_value_unit;
      TextView tvWeekStarHelpValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStarHelpValueUnit == null) {
        break missingId;
      }

      return new ItemStreamerWeekStarRankingBinding((LinearLayout) rootView, awlWeekStarAnchor,
          awlWeekStarHelp, ivAvatarBgWeekStarAnchor, ivAvatarBgWeekStarHelp, llyUserMsg,
          tvStreamerNo, tvWeekStarAnchorValue, tvWeekStarAnchorValueUnit, tvWeekStarHelpValue,
          tvWeekStarHelpValueUnit);
    }
    // This line is reached only by a break. getResourceName gives the full package:type/entry
    // name, so the message points at the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
