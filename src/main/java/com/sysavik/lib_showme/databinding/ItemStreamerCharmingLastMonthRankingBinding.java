/*
 * Binds the last-month charm ranking item layout, rooted at a RelativeLayout, to typed references
 * for the avatar, ranking number, nickname, charm value, level, region and end views. inflate
 * inflates the layout and hands the root to bind. bind finds each required child by id in a fixed
 * order and throws, naming the first id not found, before any binding is built. One field,
 * rlyItemLastMonthCharming, is the root view itself and is never looked up.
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

/**
 * Each instance holds 14 public view references and the private root, all final and filled once,
 * so the binding stays tied to the view tree passed to bind.
 */
public final class ItemStreamerCharmingLastMonthRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarWithLiving awlLastMonthAvatar;

  @NonNull
  public final ImageView ivLastMonthAvatarBg;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyLastMonthNo;

  @NonNull
  public final LinearLayout llyLastMonthUserMsg;

  @NonNull
  public final RelativeLayout rlyContent;

  /**
   * This field points to the same object as getRoot(), typed the same way, because bind assigns
   * the root to it.
   */
  @NonNull
  public final RelativeLayout rlyItemLastMonthCharming;

  @NonNull
  public final TextView streamerMedal;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLastMonthCharmValue;

  @NonNull
  public final TextView tvLastMonthStreamerNickname;

  @NonNull
  public final TextView tvLastMonthStreamerNo;

  @NonNull
  public final TextView tvRegion;

  private ItemStreamerCharmingLastMonthRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarWithLiving awlLastMonthAvatar, @NonNull ImageView ivLastMonthAvatarBg,
      @NonNull LinearLayout llyEnd, @NonNull LinearLayout llyLastMonthNo,
      @NonNull LinearLayout llyLastMonthUserMsg, @NonNull RelativeLayout rlyContent,
      @NonNull RelativeLayout rlyItemLastMonthCharming, @NonNull TextView streamerMedal,
      @NonNull TextView tvAnchorLevel, @NonNull TextView tvEnd,
      @NonNull TextView tvLastMonthCharmValue, @NonNull TextView tvLastMonthStreamerNickname,
      @NonNull TextView tvLastMonthStreamerNo, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.awlLastMonthAvatar = awlLastMonthAvatar;
    this.ivLastMonthAvatarBg = ivLastMonthAvatarBg;
    this.llyEnd = llyEnd;
    this.llyLastMonthNo = llyLastMonthNo;
    this.llyLastMonthUserMsg = llyLastMonthUserMsg;
    this.rlyContent = rlyContent;
    this.rlyItemLastMonthCharming = rlyItemLastMonthCharming;
    this.streamerMedal = streamerMedal;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvEnd = tvEnd;
    this.tvLastMonthCharmValue = tvLastMonthCharmValue;
    this.tvLastMonthStreamerNickname = tvLastMonthStreamerNickname;
    this.tvLastMonthStreamerNo = tvLastMonthStreamerNo;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerCharmingLastMonthRankingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerCharmingLastMonthRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation always passes false, so the parent only supplies layout
    // params and the returned view is the item root. Attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_streamer_charming_last_month_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerCharmingLastMonthRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view's id, skipping
    // the constructor call.
    missingId: {
      id = R.id.awl_last_month_avatar;
      AvatarWithLiving awlLastMonthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awlLastMonthAvatar == null) {
        break missingId;
      }

      // This lookup runs only after the avatar lookup succeeds, so an item missing both views
      // reports the avatar.
      id = R.id.iv_last_month_avatar_bg;
      ImageView ivLastMonthAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonthAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_end;
      LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyEnd == null) {
        break missingId;
      }

      id = R.id.lly_last_month_no;
      LinearLayout llyLastMonthNo = ViewBindings.findChildViewById(rootView, id);
      if (llyLastMonthNo == null) {
        break missingId;
      }

      id = R.id.lly_last_month_user_msg;
      LinearLayout llyLastMonthUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyLastMonthUserMsg == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      // The root view stands in for rlyItemLastMonthCharming, so there is no null check and this
      // entry can never be reported missing. If the root isn't a RelativeLayout, this cast throws
      // ClassCastException before any later lookup runs.
      RelativeLayout rlyItemLastMonthCharming = (RelativeLayout) rootView;

      // findChildViewById searches below the root, so each of these ids must belong to a
      // descendant of the root, not to the root itself.
      id = R.id.streamer_medal;
      TextView streamerMedal = ViewBindings.findChildViewById(rootView, id);
      if (streamerMedal == null) {
        break missingId;
      }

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

      id = R.id.tv_last_month_charm_value;
      TextView tvLastMonthCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_last_month_streamer_nickname;
      TextView tvLastMonthStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_last_month_streamer_no;
      TextView tvLastMonthStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthStreamerNo == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The same root is passed twice, once as rootView
      // and once as rlyItemLastMonthCharming, so both fields refer to one object.
      return new ItemStreamerCharmingLastMonthRankingBinding((RelativeLayout) rootView,
          awlLastMonthAvatar, ivLastMonthAvatarBg, llyEnd, llyLastMonthNo, llyLastMonthUserMsg,
          rlyContent, rlyItemLastMonthCharming, streamerMedal, tvAnchorLevel, tvEnd,
          tvLastMonthCharmValue, tvLastMonthStreamerNickname, tvLastMonthStreamerNo, tvRegion);
    }
    // The message uses the full resource name of the first missing id. For example, if tv_region
    // is the only view absent, every earlier lookup passes, id ends as R.id.tv_region, and the
    // message ends with ":id/tv_region".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
