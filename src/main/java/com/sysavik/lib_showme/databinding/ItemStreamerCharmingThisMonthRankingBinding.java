/*
 * Holds typed references to each view in the this-month charm ranking row, so a caller can fill a
 * row without searching the tree again. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a root that is already inflated. bind finds all
 * twelve required children by id and throws at the first one that is absent. Because the private
 * constructor is called only from bind, every final field is non-null and stays tied to one row
 * for the life of the binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

public final class ItemStreamerCharmingThisMonthRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarWithLiving awlThisMonthAvatar;

  @NonNull
  public final ImageView ivThisMonthAvatarBg;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyThisMonthNo;

  @NonNull
  public final LinearLayout llyThisMonthUserMsg;

  @NonNull
  public final RelativeLayout rlyContent;

  /**
   * Not looked up among the children: bind casts the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout rlyItemThisMonthCharming;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvThisMonthCharmValue;

  @NonNull
  public final TextView tvThisMonthStreamerNickname;

  @NonNull
  public final TextView tvThisMonthStreamerNo;

  /**
   * Private, so the only way in is bind, which passes a value for each parameter only after every
   * lookup has succeeded.
   */
  private ItemStreamerCharmingThisMonthRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarWithLiving awlThisMonthAvatar, @NonNull ImageView ivThisMonthAvatarBg,
      @NonNull LinearLayout llyEnd, @NonNull LinearLayout llyThisMonthNo,
      @NonNull LinearLayout llyThisMonthUserMsg, @NonNull RelativeLayout rlyContent,
      @NonNull RelativeLayout rlyItemThisMonthCharming, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvEnd, @NonNull TextView tvRegion, @NonNull TextView tvThisMonthCharmValue,
      @NonNull TextView tvThisMonthStreamerNickname, @NonNull TextView tvThisMonthStreamerNo) {
    this.rootView = rootView;
    this.awlThisMonthAvatar = awlThisMonthAvatar;
    this.ivThisMonthAvatarBg = ivThisMonthAvatarBg;
    this.llyEnd = llyEnd;
    this.llyThisMonthNo = llyThisMonthNo;
    this.llyThisMonthUserMsg = llyThisMonthUserMsg;
    this.rlyContent = rlyContent;
    this.rlyItemThisMonthCharming = rlyItemThisMonthCharming;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvEnd = tvEnd;
    this.tvRegion = tvRegion;
    this.tvThisMonthCharmValue = tvThisMonthCharmValue;
    this.tvThisMonthStreamerNickname = tvThisMonthStreamerNickname;
    this.tvThisMonthStreamerNo = tvThisMonthStreamerNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerCharmingThisMonthRankingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerCharmingThisMonthRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets LayoutInflater build layout params from
    // the parent, and returns the row's own root instead of the parent; adding the view is left to
    // the next step.
    View root = inflater.inflate(R.layout.item_streamer_charming_this_month_ranking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerCharmingThisMonthRankingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block reports.
    int id;
    // Lookups run in this fixed order and leave the block at the first miss, so if several views
    // are absent only the first one in this order is reported.
    missingId: {
      id = R.id.awl_this_month_avatar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The cast to the local variable's type is unchecked, so a view with the right id
      // but another class throws ClassCastException here instead of reaching the missing-view
      // error.
      AvatarWithLiving awlThisMonthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awlThisMonthAvatar == null) {
        break missingId;
      }

      id = R.id.iv_this_month_avatar_bg;
      ImageView ivThisMonthAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThisMonthAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_end;
      LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyEnd == null) {
        break missingId;
      }

      id = R.id.lly_this_month_no;
      LinearLayout llyThisMonthNo = ViewBindings.findChildViewById(rootView, id);
      if (llyThisMonthNo == null) {
        break missingId;
      }

      id = R.id.lly_this_month_user_msg;
      LinearLayout llyThisMonthUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyThisMonthUserMsg == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      // Needs no null check, but it throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      RelativeLayout rlyItemThisMonthCharming = (RelativeLayout) rootView;

      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_this_month_charm_value;
      TextView tvThisMonthCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_this_month_streamer_nickname;
      TextView tvThisMonthStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_this_month_streamer_no;
      TextView tvThisMonthStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthStreamerNo == null) {
        break missingId;
      }

      return new ItemStreamerCharmingThisMonthRankingBinding((RelativeLayout) rootView,
          awlThisMonthAvatar, ivThisMonthAvatarBg, llyEnd, llyThisMonthNo, llyThisMonthUserMsg,
          rlyContent, rlyItemThisMonthCharming, tvAnchorLevel, tvEnd, tvRegion,
          tvThisMonthCharmValue, tvThisMonthStreamerNickname, tvThisMonthStreamerNo);
    }
    // Reached only through a break. The numeric id is turned into its full resource name; for
    // example, if tv_region is absent, the message ends with the resource name of tv_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
