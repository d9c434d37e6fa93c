/*
 * Binds the views of the communicate_item_chat_own layout. inflate builds the tree and calls bind,
 * which finds twenty-five descendant views by id, one after another. bind then passes them, with
 * the root, to the private constructor. Every lookup is required, so the layout must contain all
 * of these views for bind to succeed, including the gift, pack, moment and invite-share groups.
 * The first id that is not found, in lookup order, is named in the exception.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.communicate.R;

public final class CommunicateItemChatOwnBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, the type that bind casts the given
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and filled once by the constructor, so it names the same view for
   * the life of this binding. None of them can be null.
   */
  @NonNull
  public final ImageView alertView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnPlayGift;

  @NonNull
  public final ConstraintLayout clInviteShare;

  @NonNull
  public final ConstraintLayout clMoment;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final FrameLayout flMomentContent;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final AppCompatImageView ivMomentCover;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final RelativeLayout layoutBubble;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tipsBlock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final RichTextView tvMomentContent;

  @NonNull
  public final AppCompatTextView tvMomentTips;

  @NonNull
  public final TextView tvPackCount;

  @NonNull
  public final TextView tvPackTips;

  @NonNull
  public final TextView tvPlainText;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances only come from bind. Its 26 parameters must stay in the same order as
   * the arguments bind passes, because many share a type and a swap would still compile.
   */
  private CommunicateItemChatOwnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertView, @NonNull ImageView avatar, @NonNull ImageView btnPlayGift,
      @NonNull ConstraintLayout clInviteShare, @NonNull ConstraintLayout clMoment,
      @NonNull ConstraintLayout clPack, @NonNull FrameLayout flMomentContent,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivGift,
      @NonNull AppCompatImageView ivMomentCover, @NonNull ImageView ivPack,
      @NonNull RelativeLayout layoutBubble, @NonNull LinearLayout llGift,
      @NonNull ProgressBar loadingView, @NonNull TextView tipsBlock, @NonNull TextView tvDate,
      @NonNull TextView tvError, @NonNull TextView tvGiftName, @NonNull TextView tvInviteTitle,
      @NonNull RichTextView tvMomentContent, @NonNull AppCompatTextView tvMomentTips,
      @NonNull TextView tvPackCount, @NonNull TextView tvPackTips, @NonNull TextView tvPlainText,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.avatar = avatar;
    this.btnPlayGift = btnPlayGift;
    this.clInviteShare = clInviteShare;
    this.clMoment = clMoment;
    this.clPack = clPack;
    this.flMomentContent = flMomentContent;
    this.imgPhoto = imgPhoto;
    this.ivGift = ivGift;
    this.ivMomentCover = ivMomentCover;
    this.ivPack = ivPack;
    this.layoutBubble = layoutBubble;
    this.llGift = llGift;
    this.loadingView = loadingView;
    this.tipsBlock = tipsBlock;
    this.tvDate = tvDate;
    this.tvError = tvError;
    this.tvGiftName = tvGiftName;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentTips = tvMomentTips;
    this.tvPackCount = tvPackCount;
    this.tvPackTips = tvPackTips;
    this.tvPlainText = tvPlainText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemChatOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root, and the root is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemChatOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, so the returned view is always the inflated root
    // that bind expects, not the parent. The parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.communicate_item_chat_own, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemChatOwnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this labelled block by break skips the constructor call and reaches the throw. The
    // block has no other exit, since its final statement returns.
    missingId: {
      id = R.id.alert_view;
      ImageView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_play_gift;
      ImageView btnPlayGift = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGift == null) {
        break missingId;
      }

      id = R.id.cl_invite_share;
      ConstraintLayout clInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (clInviteShare == null) {
        break missingId;
      }

      id = R.id.cl_moment;
      ConstraintLayout clMoment = ViewBindings.findChildViewById(rootView, id);
      if (clMoment == null) {
        break missingId;
      }

      id = R.id.cl_pack;
      ConstraintLayout clPack = ViewBindings.findChildViewById(rootView, id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.fl_moment_content;
      FrameLayout flMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (flMomentContent == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_moment_cover;
      // The lookup is cast to AppCompatImageView at this assignment. If the layout has a plain
      // ImageView under this id, bind throws ClassCastException rather than reporting a missing
      // view.
      AppCompatImageView ivMomentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentCover == null) {
        break missingId;
      }

      // This id is spelled in camel case in the layout, as are tvError, tvGiftName, tvPackCount,
      // tvPackTips and tvTips. Renaming any of them there changes the R.id field these lines use.
      id = R.id.ivPack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.layout_bubble;
      RelativeLayout layoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tips_block;
      TextView tipsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tipsBlock == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_moment_content;
      // The view under tv_moment_content must be a RichTextView from
      // com.learn.native_richtextpraser.ui, or a subclass of it, for this assignment's cast to
      // pass.
      RichTextView tvMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_tips;
      AppCompatTextView tvMomentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTips == null) {
        break missingId;
      }

      id = R.id.tvPackCount;
      TextView tvPackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackCount == null) {
        break missingId;
      }

      id = R.id.tvPackTips;
      TextView tvPackTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTips == null) {
        break missingId;
      }

      id = R.id.tv_plain_text;
      TextView tvPlainText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlainText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, and it does
      // so only after all twenty-five lookups have passed.
      return new CommunicateItemChatOwnBinding((ConstraintLayout) rootView, alertView, avatar,
          btnPlayGift, clInviteShare, clMoment, clPack, flMomentContent, imgPhoto, ivGift,
          ivMomentCover, ivPack, layoutBubble, llGift, loadingView, tipsBlock, tvDate, tvError,
          tvGiftName, tvInviteTitle, tvMomentContent, tvMomentTips, tvPackCount, tvPackTips,
          tvPlainText, tvTips);
    }
    // Suppose the first twenty lookups succeed and tv_moment_tips is absent: id still holds
    // R.id.tv_moment_tips at the break. getResourceName then expands it to its full
    // package:id/tv_moment_tips name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. A layout that lacks any required
    // view cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
