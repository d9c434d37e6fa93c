/*
 * Binds the views of the av_liveroom_dialog_pk layout to typed fields, so callers reach each child
 * without their own lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated tree straight to bind. bind resolves
 * each required child by its resource ID in a fixed sequence and builds the object only once all
 * are found; otherwise it throws and no instance exists. After construction the fields are final,
 * so an instance is a fixed snapshot of one view tree.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every child field is
 * public, final and non-null once an instance exists, because the only constructor is private and
 * is reached only after bind has found every child.
 */
public final class AvLiveroomDialogPkBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; it is private, so outside code reaches the root
   * through getRoot or customRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView avLiveroomRvPkMode;

  /**
   * Typed as Space, so it only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space avLiveroomRvPkModeSoul;

  @NonNull
  public final BackgroundView avRoomPkAgain;

  @NonNull
  public final TextView avRoomPkAgainDesc;

  @NonNull
  public final TextView avRoomPkAgainText;

  @NonNull
  public final RelativeLayout avRoomPkBanner;

  @NonNull
  public final BackgroundView avRoomPkButton;

  @NonNull
  public final BackgroundView avRoomPkCancel;

  @NonNull
  public final TextView avRoomPkCancelText;

  @NonNull
  public final TextView avRoomPkCloseButton;

  @NonNull
  public final ImageView avRoomPkCloseButtonBg;

  @NonNull
  public final RelativeLayout avRoomPkCloseContainer;

  @NonNull
  public final FrameLayout avRoomPkDialogDismiss;

  @NonNull
  public final BackgroundView avRoomPkInviteButton;

  @NonNull
  public final TextView avRoomPkInviteCount;

  @NonNull
  public final TextView avRoomPkInviteCountTitle;

  @NonNull
  public final ImageView avRoomPkInviteeAvatar;

  @NonNull
  public final TextView avRoomPkInviteeName;

  @NonNull
  public final SVGAImageView avRoomPkInviteeSvga;

  @NonNull
  public final ImageView avRoomPkInviterAvatar;

  @NonNull
  public final TextView avRoomPkInviterName;

  @NonNull
  public final LinearLayout avRoomPkMatchContainer;

  @NonNull
  public final LinearLayout avRoomPkMatchingContainer;

  @NonNull
  public final TextView avRoomPkMatchingCount;

  @NonNull
  public final TextView avRoomPkMatchingText;

  @NonNull
  public final ConstraintLayout avRoomPkOpenContainer;

  @NonNull
  public final AppCompatTextView avRoomPkRecordTv;

  @NonNull
  public final ImageView avRoomPkSwitch;

  @NonNull
  public final ImageView avRoomPkTitle;

  /**
   * A ConstraintLayout Barrier, which positions sibling views by the edge of the views it
   * references and is not drawn itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Holds the same object as rootView, since bind casts the one root view for both; it gives
   * public access to the root as a FrameLayout.
   */
  @NonNull
  public final FrameLayout customRootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayout pkMuteArea;

  /**
   * Declared as plain View, so callers that need a more specific widget API must cast it
   * themselves.
   */
  @NonNull
  public final View pkMuteSwitch;

  @NonNull
  public final TextView tvAgainTips;

  /**
   * Only stores references; all checking happens in bind before this is called, which is why every
   * argument is non-null.
   */
  private AvLiveroomDialogPkBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView avLiveroomRvPkMode, @NonNull Space avLiveroomRvPkModeSoul,
      @NonNull BackgroundView avRoomPkAgain, @NonNull TextView avRoomPkAgainDesc,
      @NonNull TextView avRoomPkAgainText, @NonNull RelativeLayout avRoomPkBanner,
      @NonNull BackgroundView avRoomPkButton, @NonNull BackgroundView avRoomPkCancel,
      @NonNull TextView avRoomPkCancelText, @NonNull TextView avRoomPkCloseButton,
      @NonNull ImageView avRoomPkCloseButtonBg, @NonNull RelativeLayout avRoomPkCloseContainer,
      @NonNull FrameLayout avRoomPkDialogDismiss, @NonNull BackgroundView avRoomPkInviteButton,
      @NonNull TextView avRoomPkInviteCount, @NonNull TextView avRoomPkInviteCountTitle,
      @NonNull ImageView avRoomPkInviteeAvatar, @NonNull TextView avRoomPkInviteeName,
      @NonNull SVGAImageView avRoomPkInviteeSvga, @NonNull ImageView avRoomPkInviterAvatar,
      @NonNull TextView avRoomPkInviterName, @NonNull LinearLayout avRoomPkMatchContainer,
      @NonNull LinearLayout avRoomPkMatchingContainer, @NonNull TextView avRoomPkMatchingCount,
      @NonNull TextView avRoomPkMatchingText, @NonNull ConstraintLayout avRoomPkOpenContainer,
      @NonNull AppCompatTextView avRoomPkRecordTv, @NonNull ImageView avRoomPkSwitch,
      @NonNull ImageView avRoomPkTitle, @NonNull Barrier barrier,
      @NonNull FrameLayout customRootView, @NonNull AppCompatTextView dialogTitle,
      @NonNull LinearLayout pkMuteArea, @NonNull View pkMuteSwitch, @NonNull TextView tvAgainTips) {
    this.rootView = rootView;
    this.avLiveroomRvPkMode = avLiveroomRvPkMode;
    this.avLiveroomRvPkModeSoul = avLiveroomRvPkModeSoul;
    this.avRoomPkAgain = avRoomPkAgain;
    this.avRoomPkAgainDesc = avRoomPkAgainDesc;
    this.avRoomPkAgainText = avRoomPkAgainText;
    this.avRoomPkBanner = avRoomPkBanner;
    this.avRoomPkButton = avRoomPkButton;
    this.avRoomPkCancel = avRoomPkCancel;
    this.avRoomPkCancelText = avRoomPkCancelText;
    this.avRoomPkCloseButton = avRoomPkCloseButton;
    this.avRoomPkCloseButtonBg = avRoomPkCloseButtonBg;
    this.avRoomPkCloseContainer = avRoomPkCloseContainer;
    this.avRoomPkDialogDismiss = avRoomPkDialogDismiss;
    this.avRoomPkInviteButton = avRoomPkInviteButton;
    this.avRoomPkInviteCount = avRoomPkInviteCount;
    this.avRoomPkInviteCountTitle = avRoomPkInviteCountTitle;
    this.avRoomPkInviteeAvatar = avRoomPkInviteeAvatar;
    this.avRoomPkInviteeName = avRoomPkInviteeName;
    this.avRoomPkInviteeSvga = avRoomPkInviteeSvga;
    this.avRoomPkInviterAvatar = avRoomPkInviterAvatar;
    this.avRoomPkInviterName = avRoomPkInviterName;
    this.avRoomPkMatchContainer = avRoomPkMatchContainer;
    this.avRoomPkMatchingContainer = avRoomPkMatchingContainer;
    this.avRoomPkMatchingCount = avRoomPkMatchingCount;
    this.avRoomPkMatchingText = avRoomPkMatchingText;
    this.avRoomPkOpenContainer = avRoomPkOpenContainer;
    this.avRoomPkRecordTv = avRoomPkRecordTv;
    this.avRoomPkSwitch = avRoomPkSwitch;
    this.avRoomPkTitle = avRoomPkTitle;
    this.barrier = barrier;
    this.customRootView = customRootView;
    this.dialogTitle = dialogTitle;
    this.pkMuteArea = pkMuteArea;
    this.pkMuteSwitch = pkMuteSwitch;
    this.tvAgainTips = tvAgainTips;
  }

  /**
   * Returns the root stored at construction, the same object held in customRootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params from XML are not resolved
   * against a parent; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static AvLiveroomDialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the parent's addView is called on it
   * directly.
   */
  @NonNull
  public static AvLiveroomDialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach, so the call
    // returns the layout's own root rather than the parent; a non-null parent is still used to
    // build layout params for that root.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // to be the FrameLayout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, after the root may already have been added to parent
    // in the step above.
    return bind(root);
  }

  /**
   * Precondition: rootView is a FrameLayout with every listed ID somewhere below it. Each lookup
   * goes through ViewBindings.findChildViewById, and the labelled block lets any failed lookup
   * jump past the constructor to the error path with id still set to the ID that failed.
   */
  @NonNull
  public static AvLiveroomDialogPkBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block is the only way to reach the throw below; passing every check
    // ends in the return inside it.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of a break it names
      // exactly the view that was not found.
      id = R.id.av_liveroom_rv_pk_mode;
      RecyclerView avLiveroomRvPkMode = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomRvPkMode == null) {
        break missingId;
      }

      id = R.id.av_liveroom_rv_pk_mode_soul;
      Space avLiveroomRvPkModeSoul = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomRvPkModeSoul == null) {
        break missingId;
      }

      id = R.id.av_room_pk_again;
      BackgroundView avRoomPkAgain = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAgain == null) {
        break missingId;
      }

      id = R.id.av_room_pk_again_desc;
      TextView avRoomPkAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAgainDesc == null) {
        break missingId;
      }

      id = R.id.av_room_pk_again_text;
      TextView avRoomPkAgainText = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAgainText == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first failure, so only one ID is ever
      // reported: if both av_room_pk_banner and barrier are absent, the message names
      // av_room_pk_banner, because it is checked first and the barrier lookup never runs.
      id = R.id.av_room_pk_banner;
      RelativeLayout avRoomPkBanner = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBanner == null) {
        break missingId;
      }

      id = R.id.av_room_pk_button;
      BackgroundView avRoomPkButton = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkButton == null) {
        break missingId;
      }

      id = R.id.av_room_pk_cancel;
      BackgroundView avRoomPkCancel = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCancel == null) {
        break missingId;
      }

      id = R.id.av_room_pk_cancel_text;
      TextView avRoomPkCancelText = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCancelText == null) {
        break missingId;
      }

      id = R.id.av_room_pk_close_button;
      TextView avRoomPkCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCloseButton == null) {
        break missingId;
      }

      id = R.id.av_room_pk_close_button_bg;
      ImageView avRoomPkCloseButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCloseButtonBg == null) {
        break missingId;
      }

      id = R.id.av_room_pk_close_container;
      RelativeLayout avRoomPkCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCloseContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_dialog_dismiss;
      FrameLayout avRoomPkDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkDialogDismiss == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invite_button;
      BackgroundView avRoomPkInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteButton == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invite_count;
      TextView avRoomPkInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteCount == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invite_count_title;
      TextView avRoomPkInviteCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteCountTitle == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invitee_avatar;
      ImageView avRoomPkInviteeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteeAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_invitee_name;
      TextView avRoomPkInviteeName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteeName == null) {
        break missingId;
      }

      // Only absence is checked: the lookup result is assigned to the declared type, so a view
      // with this ID but another class fails with a ClassCastException at the assignment rather
      // than the missing-view message.
      id = R.id.av_room_pk_invitee_svga;
      SVGAImageView avRoomPkInviteeSvga = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviteeSvga == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviter_avatar;
      ImageView avRoomPkInviterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviterAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_inviter_name;
      TextView avRoomPkInviterName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkInviterName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_match_container;
      LinearLayout avRoomPkMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkMatchContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_matching_container;
      LinearLayout avRoomPkMatchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkMatchingContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_matching_count;
      TextView avRoomPkMatchingCount = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkMatchingCount == null) {
        break missingId;
      }

      id = R.id.av_room_pk_matching_text;
      TextView avRoomPkMatchingText = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkMatchingText == null) {
        break missingId;
      }

      id = R.id.av_room_pk_open_container;
      ConstraintLayout avRoomPkOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkOpenContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_tv;
      AppCompatTextView avRoomPkRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordTv == null) {
        break missingId;
      }

      id = R.id.av_room_pk_switch;
      ImageView avRoomPkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkSwitch == null) {
        break missingId;
      }

      id = R.id.av_room_pk_title;
      ImageView avRoomPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is taken by a cast rather than an ID lookup, so no null check applies to it; if
      // the root is not a FrameLayout the cast throws ClassCastException instead of the
      // missing-view error.
      FrameLayout customRootView = (FrameLayout) rootView;

      // Lookups resume after the root cast; the remaining IDs are just as required and follow the
      // same assign, look up and break pattern.
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pk_mute_area;
      LinearLayout pkMuteArea = ViewBindings.findChildViewById(rootView, id);
      if (pkMuteArea == null) {
        break missingId;
      }

      id = R.id.pk_mute_switch;
      View pkMuteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pkMuteSwitch == null) {
        break missingId;
      }

      id = R.id.tv_again_tips;
      TextView tvAgainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // parameter, so it and customRootView end up as the same object.
      return new AvLiveroomDialogPkBinding((FrameLayout) rootView, avLiveroomRvPkMode,
          avLiveroomRvPkModeSoul, avRoomPkAgain, avRoomPkAgainDesc, avRoomPkAgainText,
          avRoomPkBanner, avRoomPkButton, avRoomPkCancel, avRoomPkCancelText, avRoomPkCloseButton,
          avRoomPkCloseButtonBg, avRoomPkCloseContainer, avRoomPkDialogDismiss, avRoomPkInviteButton,
          avRoomPkInviteCount, avRoomPkInviteCountTitle, avRoomPkInviteeAvatar, avRoomPkInviteeName,
          avRoomPkInviteeSvga, avRoomPkInviterAvatar, avRoomPkInviterName, avRoomPkMatchContainer,
          avRoomPkMatchingContainer, avRoomPkMatchingCount, avRoomPkMatchingText,
          avRoomPkOpenContainer, avRoomPkRecordTv, avRoomPkSwitch, avRoomPkTitle, barrier,
          customRootView, dialogTitle, pkMuteArea, pkMuteSwitch, tvAgainTips);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:type/entry, so
    // the message names the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view;
    // no binding object, partial or whole, has been built at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
