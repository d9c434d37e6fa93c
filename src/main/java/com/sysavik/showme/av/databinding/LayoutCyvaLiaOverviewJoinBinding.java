/*
 * Binds the layout_fans_club_overview_join layout, whose root is a LinearLayout, to a holder of
 * its 27 named views plus the private root. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and always passes the root to bind. bind looks up 26 descendants
 * one after another and takes the root itself for the 27th. It builds the holder only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

/**
 * Holds every required view of the joined fans-club overview; the root LinearLayout is exposed
 * both through getRoot and as llyCyvaLiaOverviewJoin.
 */
public final class LayoutCyvaLiaOverviewJoinBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind sets it to the same object it stores in
   * llyCyvaLiaOverviewJoin.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvLiveStatus;

  @NonNull
  public final BackgroundView bgvSee;

  @NonNull
  public final BackgroundView bgvSendGift;

  /**
   * Declared as a LinearLayout, unlike the other bgv-prefixed fields, so the lookup for this id in
   * bind expects a LinearLayout.
   */
  @NonNull
  public final LinearLayout bgvTipAccelerateFansDialog;

  @NonNull
  public final BackgroundView bvExpUpDown;

  @NonNull
  public final TextView fansMedal;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEnterLive;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSeeLive;

  /**
   * This field and tvTipAccelerateFansDialog use AppCompat types, so the layout must supply those
   * classes or subclasses under these ids for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivTipAccelerateFansDialog;

  @NonNull
  public final LinearLayout llyAnMsg;

  /**
   * Taken by casting the root rather than by a lookup, so it can never be the view that bind
   * reports as missing.
   */
  @NonNull
  public final LinearLayout llyCyvaLiaOverviewJoin;

  @NonNull
  public final ColorProgressBar progress;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvEnterLiveStatus;

  @NonNull
  public final TextView tvExpUpDown;

  @NonNull
  public final TextView tvIntimateDesc;

  @NonNull
  public final TextView tvIntimateValue;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSeeLiveStatus;

  @NonNull
  public final AppCompatTextView tvTipAccelerateFansDialog;

  @NonNull
  public final TextView tvTodayDesc;

  @NonNull
  public final TextView tvTodayValue;

  @NonNull
  public final TextView tvTodayValueTotal;

  /**
   * Only stores references and performs no checks; bind supplies non-null values and must pass
   * them in exactly this order, since most arguments share a type and a swap would still compile.
   */
  private LayoutCyvaLiaOverviewJoinBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvLiveStatus, @NonNull BackgroundView bgvSee,
      @NonNull BackgroundView bgvSendGift, @NonNull LinearLayout bgvTipAccelerateFansDialog,
      @NonNull BackgroundView bvExpUpDown, @NonNull TextView fansMedal, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivEnterLive, @NonNull ImageView ivGift, @NonNull ImageView ivSeeLive,
      @NonNull AppCompatImageView ivTipAccelerateFansDialog, @NonNull LinearLayout llyAnMsg,
      @NonNull LinearLayout llyCyvaLiaOverviewJoin, @NonNull ColorProgressBar progress,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvEnterLiveStatus,
      @NonNull TextView tvExpUpDown, @NonNull TextView tvIntimateDesc,
      @NonNull TextView tvIntimateValue, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvLevelValue, @NonNull TextView tvNickname,
      @NonNull TextView tvSeeLiveStatus,
      @NonNull AppCompatTextView tvTipAccelerateFansDialog, @NonNull TextView tvTodayDesc,
      @NonNull TextView tvTodayValue, @NonNull TextView tvTodayValueTotal) {
    this.rootView = rootView;
    this.bgvLiveStatus = bgvLiveStatus;
    this.bgvSee = bgvSee;
    this.bgvSendGift = bgvSendGift;
    this.bgvTipAccelerateFansDialog = bgvTipAccelerateFansDialog;
    this.bvExpUpDown = bvExpUpDown;
    this.fansMedal = fansMedal;
    this.ivAvatar = ivAvatar;
    this.ivEnterLive = ivEnterLive;
    this.ivGift = ivGift;
    this.ivSeeLive = ivSeeLive;
    this.ivTipAccelerateFansDialog = ivTipAccelerateFansDialog;
    this.llyAnMsg = llyAnMsg;
    this.llyCyvaLiaOverviewJoin = llyCyvaLiaOverviewJoin;
    this.progress = progress;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvEnterLiveStatus = tvEnterLiveStatus;
    this.tvExpUpDown = tvExpUpDown;
    this.tvIntimateDesc = tvIntimateDesc;
    this.tvIntimateValue = tvIntimateValue;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelValue = tvLevelValue;
    this.tvNickname = tvNickname;
    this.tvSeeLiveStatus = tvSeeLiveStatus;
    this.tvTipAccelerateFansDialog = tvTipAccelerateFansDialog;
    this.tvTodayDesc = tvTodayDesc;
    this.tvTodayValue = tvTodayValue;
    this.tvTodayValueTotal = tvTodayValueTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyvaLiaOverviewJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for the parent leaves the root without parent-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCyvaLiaOverviewJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself; when
    // attachToParent is true the root is added below with addView, and bind then runs on an
    // already attached view.
    View root = inflater.inflate(R.layout.layout_fans_club_overview_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so both inflate paths go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static LayoutCyvaLiaOverviewJoinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block, skips the return and reaches the throw with id still holding
    // the missing view's id; the first missing view in this order is the one reported, even if
    // later ones are also absent.
    missingId: {
      // Lookups follow the fields' alphabetical order, which decides which id is reported when
      // several views are missing.
      id = R.id.bgv_live_status;
      BackgroundView bgvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgvLiveStatus == null) {
        break missingId;
      }

      id = R.id.bgv_see;
      BackgroundView bgvSee = ViewBindings.findChildViewById(rootView, id);
      if (bgvSee == null) {
        break missingId;
      }

      id = R.id.bgv_send_gift;
      BackgroundView bgvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (bgvSendGift == null) {
        break missingId;
      }

      id = R.id.bgv_tip_accelerate_fans_dialog;
      // The lookup's generic return type is inferred from this variable, so a view of another type
      // under this id fails with ClassCastException at this assignment rather than yielding null.
      LinearLayout bgvTipAccelerateFansDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgvTipAccelerateFansDialog == null) {
        break missingId;
      }

      id = R.id.bv_exp_up_down;
      BackgroundView bvExpUpDown = ViewBindings.findChildViewById(rootView, id);
      if (bvExpUpDown == null) {
        break missingId;
      }

      id = R.id.fans_medal;
      TextView fansMedal = ViewBindings.findChildViewById(rootView, id);
      if (fansMedal == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enter_live;
      ImageView ivEnterLive = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterLive == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_see_live;
      ImageView ivSeeLive = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeLive == null) {
        break missingId;
      }

      id = R.id.iv_tip_accelerate_fans_dialog;
      AppCompatImageView ivTipAccelerateFansDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAccelerateFansDialog == null) {
        break missingId;
      }

      id = R.id.lly_an_msg;
      LinearLayout llyAnMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyAnMsg == null) {
        break missingId;
      }

      // No lookup or null check is done for the root: it is the view passed in, and this cast
      // fails with ClassCastException if the layout root is not a LinearLayout; id is left
      // unchanged here.
      LinearLayout llyCyvaLiaOverviewJoin = (LinearLayout) rootView;

      id = R.id.progress;
      ColorProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_enter_live_status;
      TextView tvEnterLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_exp_up_down;
      TextView tvExpUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvExpUpDown == null) {
        break missingId;
      }

      id = R.id.tv_intimate_desc;
      TextView tvIntimateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimateDesc == null) {
        break missingId;
      }

      id = R.id.tv_intimate_value;
      TextView tvIntimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimateValue == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      TextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_see_live_status;
      TextView tvSeeLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_accelerate_fans_dialog;
      AppCompatTextView tvTipAccelerateFansDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAccelerateFansDialog == null) {
        break missingId;
      }

      id = R.id.tv_today_desc;
      TextView tvTodayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDesc == null) {
        break missingId;
      }

      id = R.id.tv_today_value;
      TextView tvTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayValue == null) {
        break missingId;
      }

      id = R.id.tv_today_value_total;
      TextView tvTodayValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayValueTotal == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views; the root cast repeats the earlier one and
      // cannot fail once that one passed.
      return new LayoutCyvaLiaOverviewJoinBinding((LinearLayout) rootView, bgvLiveStatus, bgvSee,
          bgvSendGift, bgvTipAccelerateFansDialog, bvExpUpDown, fansMedal, ivAvatar, ivEnterLive,
          ivGift, ivSeeLive, ivTipAccelerateFansDialog, llyAnMsg, llyCyvaLiaOverviewJoin, progress,
          tvCurrentLevel, tvEnterLiveStatus, tvExpUpDown, tvIntimateDesc, tvIntimateValue,
          tvLevelDesc, tvLevelValue, tvNickname, tvSeeLiveStatus, tvTipAccelerateFansDialog,
          tvTodayDesc, tvTodayValue, tvTodayValueTotal);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_nickname shows up ending
    // in :id/tv_nickname; it throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
