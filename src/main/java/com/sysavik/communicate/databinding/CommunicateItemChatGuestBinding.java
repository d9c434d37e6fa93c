/*
 * Builds a typed view holder for the chat guest item layout. inflate loads
 * R.layout.communicate_item_chat_guest and hands the root to bind. bind looks up 36 child views by
 * ID and passes them, with the root, to the private constructor. Callers that already have an
 * inflated view can call bind directly. After that, every lookup is done once and the fields are
 * plain final references. bind throws if any listed ID is absent, so the layout and this class
 * must keep the same set of IDs and view types.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.communicate.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and assigned once. Each is non-null because bind checks every lookup before it calls the
 * constructor.
 */
public final class CommunicateItemChatGuestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnPlayGift;

  @NonNull
  public final Button btnReceptionInvite;

  @NonNull
  public final ConstraintLayout clInviteShare;

  @NonNull
  public final ConstraintLayout clMoment;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final ConstraintLayout clPackAmount;

  @NonNull
  public final ConstraintLayout clPackGift;

  @NonNull
  public final ConstraintLayout clPackWithoutGift;

  @NonNull
  public final FrameLayout flMomentContent;

  /**
   * Group is a ConstraintLayout helper with no visible box of its own. Setting its visibility
   * changes the views it references in the layout, not just this object.
   */
  @NonNull
  public final Group groupWithPack;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final AppCompatImageView ivMomentCover;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final ImageView ivPackGift;

  @NonNull
  public final ImageView ivPackWithoutGift;

  @NonNull
  public final RelativeLayout layoutBubble;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvDate;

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
  public final TextView tvPackCountWithoutGift;

  @NonNull
  public final TextView tvPackGiftCount;

  @NonNull
  public final TextView tvPackGiftName;

  @NonNull
  public final TextView tvPackGiftValue;

  @NonNull
  public final TextView tvPackSubTips;

  @NonNull
  public final TextView tvPackSubTipsWithoutGift;

  @NonNull
  public final TextView tvPackTips;

  @NonNull
  public final TextView tvPlainText;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Parameter
   * order must match the call in bind exactly. Many parameters share a type such as TextView, so
   * swapping two would still compile but wire the wrong views.
   */
  private CommunicateItemChatGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertView, @NonNull ImageView avatar, @NonNull ImageView btnPlayGift,
      @NonNull Button btnReceptionInvite, @NonNull ConstraintLayout clInviteShare,
      @NonNull ConstraintLayout clMoment, @NonNull ConstraintLayout clPack,
      @NonNull ConstraintLayout clPackAmount, @NonNull ConstraintLayout clPackGift,
      @NonNull ConstraintLayout clPackWithoutGift, @NonNull FrameLayout flMomentContent,
      @NonNull Group groupWithPack, @NonNull ImageView imgPhoto, @NonNull ImageView ivGift,
      @NonNull AppCompatImageView ivMomentCover, @NonNull ImageView ivPack,
      @NonNull ImageView ivPackGift, @NonNull ImageView ivPackWithoutGift,
      @NonNull RelativeLayout layoutBubble, @NonNull LinearLayout llGift,
      @NonNull ProgressBar loadingView, @NonNull TextView tvDate, @NonNull TextView tvGiftName,
      @NonNull TextView tvInviteTitle, @NonNull RichTextView tvMomentContent,
      @NonNull AppCompatTextView tvMomentTips, @NonNull TextView tvPackCount,
      @NonNull TextView tvPackCountWithoutGift, @NonNull TextView tvPackGiftCount,
      @NonNull TextView tvPackGiftName, @NonNull TextView tvPackGiftValue,
      @NonNull TextView tvPackSubTips, @NonNull TextView tvPackSubTipsWithoutGift,
      @NonNull TextView tvPackTips, @NonNull TextView tvPlainText, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.avatar = avatar;
    this.btnPlayGift = btnPlayGift;
    this.btnReceptionInvite = btnReceptionInvite;
    this.clInviteShare = clInviteShare;
    this.clMoment = clMoment;
    this.clPack = clPack;
    this.clPackAmount = clPackAmount;
    this.clPackGift = clPackGift;
    this.clPackWithoutGift = clPackWithoutGift;
    this.flMomentContent = flMomentContent;
    this.groupWithPack = groupWithPack;
    this.imgPhoto = imgPhoto;
    this.ivGift = ivGift;
    this.ivMomentCover = ivMomentCover;
    this.ivPack = ivPack;
    this.ivPackGift = ivPackGift;
    this.ivPackWithoutGift = ivPackWithoutGift;
    this.layoutBubble = layoutBubble;
    this.llGift = llGift;
    this.loadingView = loadingView;
    this.tvDate = tvDate;
    this.tvGiftName = tvGiftName;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMomentContent = tvMomentContent;
    this.tvMomentTips = tvMomentTips;
    this.tvPackCount = tvPackCount;
    this.tvPackCountWithoutGift = tvPackCountWithoutGift;
    this.tvPackGiftCount = tvPackGiftCount;
    this.tvPackGiftName = tvPackGiftName;
    this.tvPackGiftValue = tvPackGiftValue;
    this.tvPackSubTips = tvPackSubTips;
    this.tvPackSubTipsWithoutGift = tvPackSubTipsWithoutGift;
    this.tvPackTips = tvPackTips;
    this.tvPlainText = tvPlainText;
    this.tvTips = tvTips;
  }

  /**
   * Returns the view that was passed to bind or created by inflate; this is the view to add to a
   * list or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root therefore gets no
   * parent-derived layout params, and the null parent is never dereferenced.
   */
  @NonNull
  public static CommunicateItemChatGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot always false, so there it is used only to
   * build layout params. Attaching, when requested, is done by a separate addView. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static CommunicateItemChatGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communicate_item_chat_guest, parent, false);
    // Attaching after inflation keeps root pointing at the item's own view. Passing true to the
    // inflater would make it return the parent instead, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one a list adapter already holds. The
   * labeled block missingId acts as a forward jump. Each null lookup breaks out with id still
   * holding the failing resource, which becomes the exception message. The method never returns
   * null.
   */
  @NonNull
  public static CommunicateItemChatGuestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Locals declared inside the block go out of scope when it ends, so only id survives to the
    // error path below it.
    missingId: {
      // Lookups run top to bottom and stop at the first failure. For example, if alert_view is
      // found but avatar is not, id becomes R.id.avatar and the second check breaks out. No later
      // IDs are looked up.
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

      id = R.id.btn_reception_invite;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // If the layout tag is no longer a Button, this line throws ClassCastException instead of
      // producing null.
      Button btnReceptionInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnReceptionInvite == null) {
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

      // Some IDs here use camelCase and others snake_case. The R.id name must match the
      // layout's android:id exactly, so renaming one side alone breaks the build or this lookup.
      id = R.id.clPackAmount;
      ConstraintLayout clPackAmount = ViewBindings.findChildViewById(rootView, id);
      if (clPackAmount == null) {
        break missingId;
      }

      id = R.id.clPackGift;
      ConstraintLayout clPackGift = ViewBindings.findChildViewById(rootView, id);
      if (clPackGift == null) {
        break missingId;
      }

      id = R.id.clPackWithoutGift;
      ConstraintLayout clPackWithoutGift = ViewBindings.findChildViewById(rootView, id);
      if (clPackWithoutGift == null) {
        break missingId;
      }

      id = R.id.fl_moment_content;
      FrameLayout flMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (flMomentContent == null) {
        break missingId;
      }

      id = R.id.groupWithPack;
      Group groupWithPack = ViewBindings.findChildViewById(rootView, id);
      if (groupWithPack == null) {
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
      AppCompatImageView ivMomentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentCover == null) {
        break missingId;
      }

      id = R.id.ivPack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.ivPackGift;
      ImageView ivPackGift = ViewBindings.findChildViewById(rootView, id);
      if (ivPackGift == null) {
        break missingId;
      }

      id = R.id.ivPackWithoutGift;
      ImageView ivPackWithoutGift = ViewBindings.findChildViewById(rootView, id);
      if (ivPackWithoutGift == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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
      // RichTextView is a custom class, so the layout must use that exact class for
      // tv_moment_content. Otherwise the assignment fails with a ClassCastException, not the
      // missing-view error.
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

      id = R.id.tvPackCountWithoutGift;
      TextView tvPackCountWithoutGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPackCountWithoutGift == null) {
        break missingId;
      }

      id = R.id.tvPackGiftCount;
      TextView tvPackGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackGiftCount == null) {
        break missingId;
      }

      id = R.id.tvPackGiftName;
      TextView tvPackGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackGiftName == null) {
        break missingId;
      }

      id = R.id.tvPackGiftValue;
      TextView tvPackGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPackGiftValue == null) {
        break missingId;
      }

      id = R.id.tvPackSubTips;
      TextView tvPackSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPackSubTips == null) {
        break missingId;
      }

      id = R.id.tvPackSubTipsWithoutGift;
      TextView tvPackSubTipsWithoutGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPackSubTipsWithoutGift == null) {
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

      // Reached only when all 36 lookups succeed. The cast assumes the layout's root element is a
      // ConstraintLayout. Arguments follow the constructor's parameter order one for one.
      return new CommunicateItemChatGuestBinding((ConstraintLayout) rootView, alertView, avatar,
          btnPlayGift, btnReceptionInvite, clInviteShare, clMoment, clPack, clPackAmount, clPackGift,
          clPackWithoutGift, flMomentContent, groupWithPack, imgPhoto, ivGift, ivMomentCover,
          ivPack, ivPackGift, ivPackWithoutGift, layoutBubble, llGift, loadingView, tvDate,
          tvGiftName, tvInviteTitle, tvMomentContent, tvMomentTips, tvPackCount,
          tvPackCountWithoutGift, tvPackGiftCount, tvPackGiftName, tvPackGiftValue, tvPackSubTips,
          tvPackSubTipsWithoutGift, tvPackTips, tvPlainText, tvTips);
    }
    // Reached only through a break. getResourceName turns the int into a package:type/entry name
    // such as com.sysavik.communicate:id/avatar, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers either get a fully populated binding or fail at bind time. They
    // never get a half-filled one that would fail later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
