/*
 * Binds the item_fans_intimate_ranking layout: a RelativeLayout root plus twelve child views, one
 * of them held only as a plain View. Both inflate overloads build a detached root, optionally add
 * it to a parent and pass it to bind. bind looks up the twelve ids in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException with that id's resource name.
 * Otherwise it builds the binding, whose fields are final. The root is reachable only through
 * getRoot, not through a separate field.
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

public final class ItemFansIntimateRankingBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout only when the binding is built, after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fansMedal;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout llyNo;

  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final RelativeLayout rlyContent;

  /**
   * Typed as a plain View, so any view class that carries the top_line id is accepted.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFansIntimateValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerNo;

  private ItemFansIntimateRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fansMedal, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarBg,
      @NonNull LinearLayout llyNo, @NonNull LinearLayout llyUserMsg,
      @NonNull RelativeLayout rlyContent, @NonNull View topLine, @NonNull TextView tvEnd,
      @NonNull TextView tvFansIntimateValue, @NonNull TextView tvLevel,
      @NonNull TextView tvStreamerNickname, @NonNull TextView tvStreamerNo) {
    this.rootView = rootView;
    this.fansMedal = fansMedal;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.llyNo = llyNo;
    this.llyUserMsg = llyUserMsg;
    this.rlyContent = rlyContent;
    this.topLine = topLine;
    this.tvEnd = tvEnd;
    this.tvFansIntimateValue = tvFansIntimateValue;
    this.tvLevel = tvLevel;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansIntimateRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansIntimateRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent shapes the root's layout params without attaching it. The explicit
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_fans_intimate_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansIntimateRankingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id naming the missing view; e.g.
      // if fans_medal, iv_avatar and iv_avatar_bg resolve but lly_no is missing, the exception
      // names lly_no and the eight later ids go unchecked.
      id = R.id.fans_medal;
      TextView fansMedal = ViewBindings.findChildViewById(rootView, id);
      if (fansMedal == null) {
        break missingId;
      }

      // The iv_avatar id also appears in item_comments; lookups are scoped to this root, so the
      // shared id does not clash.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_no;
      LinearLayout llyNo = ViewBindings.findChildViewById(rootView, id);
      if (llyNo == null) {
        break missingId;
      }

      id = R.id.lly_user_msg;
      LinearLayout llyUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyUserMsg == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_fans_intimate_value;
      TextView tvFansIntimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansIntimateValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      // The root cast happens only here, so a root that is not a RelativeLayout raises
      // ClassCastException after all twelve lookups, not before them.
      return new ItemFansIntimateRankingBinding((RelativeLayout) rootView, fansMedal, ivAvatar,
          ivAvatarBg, llyNo, llyUserMsg, rlyContent, topLine, tvEnd, tvFansIntimateValue, tvLevel,
          tvStreamerNickname, tvStreamerNo);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
