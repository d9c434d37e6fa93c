/*
 * Connects the av_liveroom_dialog_fans_club_send_gift layout to typed fields. inflate builds the
 * view tree from that resource and forwards the root to bind. bind resolves eight ids strictly in
 * order and builds the holder only if all are found; otherwise it throws, naming the first absent
 * id. getRoot returns the LinearLayout that bind cast the root to.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * tag：粉丝团（送礼）
 */

public final class AvLiveroomDialogCyvaLiaSendGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvSendGift;

  @NonNull
  public final BackgroundView bvGift;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlySendGiftBg;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final ImageView tvGiftThumbnail;

  @NonNull
  public final TextView tvTitle1;

  private AvLiveroomDialogCyvaLiaSendGiftBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvSendGift, @NonNull BackgroundView bvGift,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlySendGiftBg,
      @NonNull TextView tvGiftCoin, @NonNull TextView tvGiftName,
      @NonNull ImageView tvGiftThumbnail, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.bgvSendGift = bgvSendGift;
    this.bvGift = bvGift;
    this.ivClose = ivClose;
    this.rlySendGiftBg = rlySendGiftBg;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftName = tvGiftName;
    this.tvGiftThumbnail = tvGiftThumbnail;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCyvaLiaSendGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCyvaLiaSendGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attachment, if requested, is done separately by
    // addView so that root stays the inflated view.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fans_club_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogCyvaLiaSendGiftBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this labeled block; any null jumps past the constructor to the
    // exception.
    missingId: {
      id = R.id.bgv_send_gift;
      BackgroundView bgvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (bgvSendGift == null) {
        break missingId;
      }

      id = R.id.bv_gift;
      BackgroundView bvGift = ViewBindings.findChildViewById(rootView, id);
      if (bvGift == null) {
        break missingId;
      }

      // iv_close is also looked up by the rank-promote binding. Each binding searches only under
      // its own root, so the shared id does not collide.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rly_send_gift_bg;
      // The field is a RelativeLayout, so the layout element with this id must be a RelativeLayout
      // or a subclass.
      RelativeLayout rlySendGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (rlySendGiftBg == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_thumbnail;
      // Must be an ImageView in the layout; a view of another class under this id would fail the
      // implicit cast.
      ImageView tvGiftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The holder is created only after every lookup succeeded, so no field is ever null.
      return new AvLiveroomDialogCyvaLiaSendGiftBinding((LinearLayout) rootView, bgvSendGift,
          bvGift, ivClose, rlySendGiftBg, tvGiftCoin, tvGiftName, tvGiftThumbnail, tvTitle1);
    }
    // Example: with bv_gift missing, bgv_send_gift is found, the second lookup breaks, and the
    // message ends with the resource name of bv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
