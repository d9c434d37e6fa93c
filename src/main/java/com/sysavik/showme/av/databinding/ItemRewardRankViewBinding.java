/*
 * Binds the item_reward_rank_view layout to typed fields: an AvatarWithLiving view, a background
 * image and four text views under a LinearLayout root. inflate passes the new root to bind, which
 * searches for each child by ID. bind throws a NullPointerException naming the first one missing,
 * otherwise it builds the immutable holder. llyUserMsg is not a child; it refers to the root
 * itself.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class ItemRewardRankViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving awl;

  @NonNull
  public final ImageView ivAvatarBg;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerNo;

  private ItemRewardRankViewBinding(@NonNull LinearLayout rootView, @NonNull AvatarWithLiving awl,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout llyUserMsg, @NonNull TextView tvBadge,
      @NonNull TextView tvRewardValue, @NonNull TextView tvStreamerNickname,
      @NonNull TextView tvStreamerNo) {
    this.rootView = rootView;
    this.awl = awl;
    this.ivAvatarBg = ivAvatarBg;
    this.llyUserMsg = llyUserMsg;
    this.tvBadge = tvBadge;
    this.tvRewardValue = tvRewardValue;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets matching LayoutParams. Attachment
    // happens only through addView, and with a true flag it fails on a null parent.
    View root = inflater.inflate(R.layout.item_reward_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order awl, iv_avatar_bg, tv_badge, tv_reward_value, tv_streamer_nickname,
    // tv_streamer_no. id is set before each one, so a break reports the first missing view.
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

      // If the root is not a LinearLayout, this cast throws ClassCastException before the four
      // text lookups run.
      LinearLayout llyUserMsg = (LinearLayout) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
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

      // Passes the root twice, as rootView and as llyUserMsg.
      return new ItemRewardRankViewBinding((LinearLayout) rootView, awl, ivAvatarBg, llyUserMsg,
          tvBadge, tvRewardValue, tvStreamerNickname, tvStreamerNo);
    }
    // Converts the recorded ID into a resource name like package:id/tv_badge for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
