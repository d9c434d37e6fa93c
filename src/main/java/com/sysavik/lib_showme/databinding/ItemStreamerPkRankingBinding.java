/*
 * Binds the streamer PK ranking row, whose root is a LinearLayout, to typed fields for its avatar,
 * background image, divider views and texts. inflate inflates the row and delegates to bind. bind
 * looks up all thirteen required children in a fixed order and throws when the first one is
 * missing. Unlike a root that is also exposed as a named field, this root is reachable only
 * through getRoot.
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

public final class ItemStreamerPkRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving awl;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyUserMsg;

  /**
   * Declared as plain View, together with topLine, so any view class with this id passes the
   * lookup.
   */
  @NonNull
  public final View topCudeLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStreamerLevel;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerNo;

  @NonNull
  public final TextView tvStreamerValue;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ItemStreamerPkRankingBinding(@NonNull LinearLayout rootView, @NonNull AvatarWithLiving awl,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout llyEnd, @NonNull LinearLayout llyUserMsg,
      @NonNull View topCudeLine, @NonNull View topLine, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvEnd, @NonNull TextView tvRegion, @NonNull TextView tvStreamerLevel,
      @NonNull TextView tvStreamerNickname, @NonNull TextView tvStreamerNo,
      @NonNull TextView tvStreamerValue) {
    this.rootView = rootView;
    this.awl = awl;
    this.ivAvatarBg = ivAvatarBg;
    this.llyEnd = llyEnd;
    this.llyUserMsg = llyUserMsg;
    this.topCudeLine = topCudeLine;
    this.topLine = topLine;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvEnd = tvEnd;
    this.tvRegion = tvRegion;
    this.tvStreamerLevel = tvStreamerLevel;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
    this.tvStreamerValue = tvStreamerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerPkRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerPkRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent is used only to build layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_streamer_pk_ranking, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerPkRankingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that is missing.
    int id;
    // Each miss breaks out of this block, so the constructor call at its end runs only when all
    // thirteen lookups found a view.
    missingId: {
      id = R.id.awl;
      AvatarWithLiving awl = ViewBindings.findChildViewById(rootView, id);
      if (awl == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_end;
      LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyEnd == null) {
        break missingId;
      }

      id = R.id.lly_user_msg;
      LinearLayout llyUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyUserMsg == null) {
        break missingId;
      }

      id = R.id.top_cude_line;
      // Typed View, so any class works here; the TextView lookups instead throw ClassCastException
      // if the view with their id has another class.
      View topCudeLine = ViewBindings.findChildViewById(rootView, id);
      if (topCudeLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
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

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_streamer_level;
      TextView tvStreamerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerLevel == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_streamer_no;
      TextView tvStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNo == null) {
        break missingId;
      }

      id = R.id.tv_streamer_value;
      TextView tvStreamerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerValue == null) {
        break missingId;
      }

      // The root is cast here, not before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after every child has been found.
      return new ItemStreamerPkRankingBinding((LinearLayout) rootView, awl, ivAvatarBg, llyEnd,
          llyUserMsg, topCudeLine, topLine, tvAnchorLevel, tvEnd, tvRegion, tvStreamerLevel,
          tvStreamerNickname, tvStreamerNo, tvStreamerValue);
    }
    // Runs only after a break. It reports the resource name of the first view that was not found,
    // for example the name of tv_streamer_value when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
