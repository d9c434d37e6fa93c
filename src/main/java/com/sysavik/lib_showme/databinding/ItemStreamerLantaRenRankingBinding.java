/*
 * Binds the child views of one ranking row whose root is a RelativeLayout, so callers reach each
 * child through a typed final field instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves every required child by id once, in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. An instance only holds
 * references into that one view tree and changes nothing in it.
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
 * Instances come only from bind, because the constructor is private, so every field points into
 * the same tree that getRoot returns.
 */
public final class ItemStreamerLantaRenRankingBinding implements ViewBinding {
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
   * This is not a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same object.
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

  private ItemStreamerLantaRenRankingBinding(@NonNull RelativeLayout rootView,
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
    // Returns exactly the view that was passed to bind, or the one inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemStreamerLantaRenRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerLantaRenRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it. Attaching is done by hand below,
    // so a caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_streamer_voice_room_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned object refers to the views as they sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemStreamerLantaRenRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the single error path after it. Because id
    // is set before each lookup, it always holds the id that was tried last, which is the missing
    // one when a break happens.
    missingId: {
      id = R.id.awl_this_month_avatar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id; that null is the only failure checked here.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. The constructor
      // call below repeats the same cast for rootView.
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

      // Reached only when all twelve child lookups succeeded, so every @NonNull field gets a real
      // view.
      return new ItemStreamerLantaRenRankingBinding((RelativeLayout) rootView, awlThisMonthAvatar,
          ivThisMonthAvatarBg, llyEnd, llyThisMonthNo, llyThisMonthUserMsg, rlyContent,
          rlyItemThisMonthCharming, tvAnchorLevel, tvEnd, tvRegion, tvThisMonthCharmValue,
          tvThisMonthStreamerNickname, tvThisMonthStreamerNo);
    }
    // Reached only through a break, so id is the first lookup in order that came back null. Later
    // ids are never tried. For example, if both tv_region and tv_end are absent, tv_end is checked
    // first and is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, not a resource exception, so callers that want
    // to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
