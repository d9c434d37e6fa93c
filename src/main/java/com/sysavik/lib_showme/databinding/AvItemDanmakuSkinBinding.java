/*
 * Gives typed access to the views of the av_item_danmaku_skin layout, whose root is a
 * ShadowLayout. inflate builds the view tree and passes its root to bind. bind resolves eleven
 * children by ID, among them image views, text views, a ConstraintLayout and three BackgroundView
 * instances, and stops at the first one not found. Each reference is final and assigned once in
 * the private constructor, so an instance keeps the same views for its whole life.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.enjoytoday.shadow.ShadowLayout;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class AvItemDanmakuSkinBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BackgroundView bv;

  @NonNull
  public final ConstraintLayout clDanmakuMedal;

  @NonNull
  public final AppCompatImageView ivDanmakuAvatar;

  @NonNull
  public final AppCompatImageView ivDanmakuAvatarBorder;

  @NonNull
  public final AppCompatImageView ivDanmakuBg;

  @NonNull
  public final BackgroundView tagDanmakuNum;

  @NonNull
  public final BackgroundView tagDanmakuNumShadow;

  @NonNull
  public final AppCompatTextView tvDanmakuNum;

  @NonNull
  public final AppCompatTextView tvDanmakuTitle;

  @NonNull
  public final TextView tvNobleCoin;

  @NonNull
  public final TextView tvNobleType;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, so swapping two
   * arguments would still compile but would bind the wrong views.
   */
  private AvItemDanmakuSkinBinding(@NonNull ShadowLayout rootView, @NonNull BackgroundView bv,
      @NonNull ConstraintLayout clDanmakuMedal, @NonNull AppCompatImageView ivDanmakuAvatar,
      @NonNull AppCompatImageView ivDanmakuAvatarBorder, @NonNull AppCompatImageView ivDanmakuBg,
      @NonNull BackgroundView tagDanmakuNum, @NonNull BackgroundView tagDanmakuNumShadow,
      @NonNull AppCompatTextView tvDanmakuNum, @NonNull AppCompatTextView tvDanmakuTitle,
      @NonNull TextView tvNobleCoin, @NonNull TextView tvNobleType) {
    this.rootView = rootView;
    this.bv = bv;
    this.clDanmakuMedal = clDanmakuMedal;
    this.ivDanmakuAvatar = ivDanmakuAvatar;
    this.ivDanmakuAvatarBorder = ivDanmakuAvatarBorder;
    this.ivDanmakuBg = ivDanmakuBg;
    this.tagDanmakuNum = tagDanmakuNum;
    this.tagDanmakuNumShadow = tagDanmakuNumShadow;
    this.tvDanmakuNum = tvDanmakuNum;
    this.tvDanmakuTitle = tvDanmakuTitle;
    this.tvNobleCoin = tvNobleCoin;
    this.tvNobleType = tvNobleType;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemDanmakuSkinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id set to the ID that
    // failed, so later views are never searched. Example: if iv_danmaku_bg is missing, bv,
    // cl_danmaku_medal and both avatar views are found, id is left at R.id.iv_danmaku_bg, and the
    // exception names it.
    missingId: {
      id = R.id.bv;
      // findChildViewById is generic, so this assignment fixes the expected type. A view with this
      // ID but of an incompatible class raises ClassCastException here rather than the missing-ID
      // error.
      BackgroundView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.cl_danmaku_medal;
      ConstraintLayout clDanmakuMedal = ViewBindings.findChildViewById(rootView, id);
      if (clDanmakuMedal == null) {
        break missingId;
      }

      id = R.id.iv_danmaku_avatar;
      AppCompatImageView ivDanmakuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuAvatar == null) {
        break missingId;
      }

      id = R.id.iv_danmaku_avatar_border;
      AppCompatImageView ivDanmakuAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_danmaku_bg;
      AppCompatImageView ivDanmakuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuBg == null) {
        break missingId;
      }

      id = R.id.tag_danmaku_num;
      BackgroundView tagDanmakuNum = ViewBindings.findChildViewById(rootView, id);
      if (tagDanmakuNum == null) {
        break missingId;
      }

      id = R.id.tag_danmaku_num_shadow;
      BackgroundView tagDanmakuNumShadow = ViewBindings.findChildViewById(rootView, id);
      if (tagDanmakuNumShadow == null) {
        break missingId;
      }

      id = R.id.tv_danmaku_num;
      AppCompatTextView tvDanmakuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmakuNum == null) {
        break missingId;
      }

      id = R.id.tv_danmaku_title;
      AppCompatTextView tvDanmakuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmakuTitle == null) {
        break missingId;
      }

      id = R.id.tv_noble_coin;
      TextView tvNobleCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleCoin == null) {
        break missingId;
      }

      id = R.id.tv_noble_type;
      TextView tvNobleType = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleType == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout only after all eleven lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new AvItemDanmakuSkinBinding((ShadowLayout) rootView, bv, clDanmakuMedal,
          ivDanmakuAvatar, ivDanmakuAvatarBorder, ivDanmakuBg, tagDanmakuNum, tagDanmakuNumShadow,
          tvDanmakuNum, tvDanmakuTitle, tvNobleCoin, tvNobleType);
    }
    // Reachable only by a break, so id holds one of the R.id constants above and getResourceName
    // can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvItemDanmakuSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemDanmakuSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. When attachToParent is true,
    // parent must be non-null because addView is called on it. The view is added before bind
    // checks its children, so a failed bind leaves it attached.
    View root = inflater.inflate(R.layout.av_item_danmaku_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
