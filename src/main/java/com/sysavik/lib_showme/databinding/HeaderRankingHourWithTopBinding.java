/*
 * Turns an inflated header_ranking_hour_with_top tree into one object whose typed, final fields
 * point at its views. The inflate overloads build the tree, optionally attach it, and pass it to
 * bind, which is the only way to get an instance. bind first casts the root to FrameLayout for
 * flyHeader, then finds fourteen descendants by id in a fixed order. The first lookup that returns
 * null ends construction with an exception that names that id, so any binding it returns has no
 * null field.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

/**
 * Holds references into one tree. The fields are set once in the constructor and never reassigned.
 */
public final class HeaderRankingHourWithTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as rootView. It comes from a cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flyHeader;

  @NonNull
  public final AvatarWithLiving headAwl;

  @NonNull
  public final ImageView ivHeadAvatarBg;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHourRankingDes;

  @NonNull
  public final LinearLayout llHeadNoInfo;

  @NonNull
  public final LinearLayout llTopOneInfo;

  /**
   * Here llyHeadBody is a ConstraintLayout, unlike the LinearLayout field of the same name in
   * HeaderBrameLiaItemBinding. Code that calls LinearLayout methods on it won't compile against
   * this class.
   */
  @NonNull
  public final ConstraintLayout llyHeadBody;

  @NonNull
  public final RelativeLayout rlListForHoursContainer;

  @NonNull
  public final TextView tvHeadNoInfo;

  @NonNull
  public final TextView tvHeadStreamerNickname;

  @NonNull
  public final TextView tvHeadStreamerValue;

  @NonNull
  public final TextView tvHourListForHours;

  @NonNull
  public final TextView tvStreamerLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each argument has been checked against null. It just stores the
   * references.
   */
  private HeaderRankingHourWithTopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flyHeader, @NonNull AvatarWithLiving headAwl,
      @NonNull ImageView ivHeadAvatarBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivHourRankingDes, @NonNull LinearLayout llHeadNoInfo,
      @NonNull LinearLayout llTopOneInfo, @NonNull ConstraintLayout llyHeadBody,
      @NonNull RelativeLayout rlListForHoursContainer, @NonNull TextView tvHeadNoInfo,
      @NonNull TextView tvHeadStreamerNickname, @NonNull TextView tvHeadStreamerValue,
      @NonNull TextView tvHourListForHours, @NonNull TextView tvStreamerLevel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flyHeader = flyHeader;
    this.headAwl = headAwl;
    this.ivHeadAvatarBg = ivHeadAvatarBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHourRankingDes = ivHourRankingDes;
    this.llHeadNoInfo = llHeadNoInfo;
    this.llTopOneInfo = llTopOneInfo;
    this.llyHeadBody = llyHeadBody;
    this.rlListForHoursContainer = rlListForHoursContainer;
    this.tvHeadNoInfo = tvHeadNoInfo;
    this.tvHeadStreamerNickname = tvHeadStreamerNickname;
    this.tvHeadStreamerValue = tvHeadStreamerValue;
    this.tvHourListForHours = tvHourListForHours;
    this.tvStreamerLevel = tvStreamerLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankingHourWithTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived LayoutParams, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankingHourWithTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the LayoutParams. Attaching is always left to the addView
    // below.
    View root = inflater.inflate(R.layout.header_ranking_hour_with_top, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, the exception comes after the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static HeaderRankingHourWithTopBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below, with id still holding the id that just failed. If ll_head_no_info and tv_title
    // are both absent, only ll_head_no_info is reported, because it is checked first.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child id is present.
      FrameLayout flyHeader = (FrameLayout) rootView;

      id = R.id.head_awl;
      // The search covers the root's descendants only. A view with this id but of another class
      // throws ClassCastException at this assignment.
      AvatarWithLiving headAwl = ViewBindings.findChildViewById(rootView, id);
      if (headAwl == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar_bg;
      ImageView ivHeadAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_hour_ranking_des;
      ImageView ivHourRankingDes = ViewBindings.findChildViewById(rootView, id);
      if (ivHourRankingDes == null) {
        break missingId;
      }

      id = R.id.ll_head_no_info;
      LinearLayout llHeadNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeadNoInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_one_info;
      LinearLayout llTopOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopOneInfo == null) {
        break missingId;
      }

      id = R.id.lly_head_body;
      ConstraintLayout llyHeadBody = ViewBindings.findChildViewById(rootView, id);
      if (llyHeadBody == null) {
        break missingId;
      }

      id = R.id.rl_list_for_hours_container;
      RelativeLayout rlListForHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListForHoursContainer == null) {
        break missingId;
      }

      id = R.id.tv_head_no_info;
      TextView tvHeadNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_head_streamer_nickname;
      TextView tvHeadStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_head_streamer_value;
      TextView tvHeadStreamerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadStreamerValue == null) {
        break missingId;
      }

      id = R.id.tv_hour_list_for_hours;
      TextView tvHourListForHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHourListForHours == null) {
        break missingId;
      }

      id = R.id.tv_streamer_level;
      TextView tvStreamerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every field of the new binding is set.
      return new HeaderRankingHourWithTopBinding((FrameLayout) rootView, flyHeader, headAwl,
          ivHeadAvatarBg, ivHeaderBg, ivHourRankingDes, llHeadNoInfo, llTopOneInfo, llyHeadBody,
          rlListForHoursContainer, tvHeadNoInfo, tvHeadStreamerNickname, tvHeadStreamerValue,
          tvHourListForHours, tvStreamerLevel, tvTitle);
    }
    // Produces the full name, in the form package:id/entry, from the id left behind by the break.
    // id is declared outside the block so that it is still in scope here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
