/*
 * Binds the gift-send item layout to final, typed fields for its root RelativeLayout and nineteen
 * descendant views, so callers reach them without calling findViewById. Both inflate overloads
 * create the view tree from av_item_gift_send and pass the root to bind. bind resolves ids in a
 * fixed order and stops at the first one that is missing, then throws a NullPointerException
 * naming it. The private constructor sets every field once, so each binding stays tied to the
 * single view tree it was built from.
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

public final class AvItemGiftSendBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as layoutRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for cost_type.
   */
  @NonNull
  public final View costType;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final ImageView giftThumbnail;

  @NonNull
  public final ImageView giftThumbnailFake;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView ivElecoinFive;

  @NonNull
  public final ImageView ivElecoinFour;

  @NonNull
  public final ImageView ivElecoinOne;

  @NonNull
  public final ImageView ivElecoinThree;

  @NonNull
  public final ImageView ivElecoinTwo;

  @NonNull
  public final ImageView ivLuckyAnim;

  /**
   * Not looked up by id: bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTvGiftCount;

  @NonNull
  public final LinearLayout llSendgiftLottery;

  @NonNull
  public final RelativeLayout rlUnlockStatus;

  @NonNull
  public final TextView sendgiftLottery;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftCountSymbol;

  private AvItemGiftSendBinding(@NonNull RelativeLayout rootView, @NonNull View costType,
      @NonNull TextView giftCount, @NonNull TextView giftName, @NonNull ImageView giftTag,
      @NonNull ImageView giftThumbnail, @NonNull ImageView giftThumbnailFake,
      @NonNull RelativeLayout itemContainer, @NonNull ImageView ivElecoinFive,
      @NonNull ImageView ivElecoinFour, @NonNull ImageView ivElecoinOne,
      @NonNull ImageView ivElecoinThree, @NonNull ImageView ivElecoinTwo,
      @NonNull ImageView ivLuckyAnim, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout layoutTvGiftCount, @NonNull LinearLayout llSendgiftLottery,
      @NonNull RelativeLayout rlUnlockStatus, @NonNull TextView sendgiftLottery,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftCountSymbol) {
    this.rootView = rootView;
    this.costType = costType;
    this.giftCount = giftCount;
    this.giftName = giftName;
    this.giftTag = giftTag;
    this.giftThumbnail = giftThumbnail;
    this.giftThumbnailFake = giftThumbnailFake;
    this.itemContainer = itemContainer;
    this.ivElecoinFive = ivElecoinFive;
    this.ivElecoinFour = ivElecoinFour;
    this.ivElecoinOne = ivElecoinOne;
    this.ivElecoinThree = ivElecoinThree;
    this.ivElecoinTwo = ivElecoinTwo;
    this.ivLuckyAnim = ivLuckyAnim;
    this.layoutRoot = layoutRoot;
    this.layoutTvGiftCount = layoutTvGiftCount;
    this.llSendgiftLottery = llSendgiftLottery;
    this.rlUnlockStatus = rlUnlockStatus;
    this.sendgiftLottery = sendgiftLottery;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftCountSymbol = tvGiftCountSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; parent only shapes layout params, and
    // attachToParent is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_item_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftSendBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after any break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cost_type;
      // A null result here, or from any lookup below, breaks out of the labelled block to the
      // throw that follows it, so no binding is built with a missing view.
      View costType = ViewBindings.findChildViewById(rootView, id);
      if (costType == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_tag;
      ImageView giftTag = ViewBindings.findChildViewById(rootView, id);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.gift_thumbnail;
      ImageView giftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnail == null) {
        break missingId;
      }

      id = R.id.gift_thumbnail_fake;
      ImageView giftThumbnailFake = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnailFake == null) {
        break missingId;
      }

      id = R.id.item_container;
      RelativeLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The five elecoin images are looked up in the order five, four, one, three, two, so when
      // several are missing, five is the one reported.
      id = R.id.iv_elecoin_five;
      ImageView ivElecoinFive = ViewBindings.findChildViewById(rootView, id);
      if (ivElecoinFive == null) {
        break missingId;
      }

      id = R.id.iv_elecoin_four;
      ImageView ivElecoinFour = ViewBindings.findChildViewById(rootView, id);
      if (ivElecoinFour == null) {
        break missingId;
      }

      id = R.id.iv_elecoin_one;
      ImageView ivElecoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivElecoinOne == null) {
        break missingId;
      }

      id = R.id.iv_elecoin_three;
      ImageView ivElecoinThree = ViewBindings.findChildViewById(rootView, id);
      if (ivElecoinThree == null) {
        break missingId;
      }

      id = R.id.iv_elecoin_two;
      ImageView ivElecoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivElecoinTwo == null) {
        break missingId;
      }

      id = R.id.iv_lucky_anim;
      ImageView ivLuckyAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyAnim == null) {
        break missingId;
      }

      // The root cast sits after the thirteen lookups above, so a root that is not a
      // RelativeLayout throws ClassCastException only when all of those ids were found; an earlier
      // missing id is reported first as a NullPointerException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_tv_gift_count;
      LinearLayout layoutTvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvGiftCount == null) {
        break missingId;
      }

      id = R.id.ll_sendgift_lottery;
      LinearLayout llSendgiftLottery = ViewBindings.findChildViewById(rootView, id);
      if (llSendgiftLottery == null) {
        break missingId;
      }

      id = R.id.rl_unlock_status;
      RelativeLayout rlUnlockStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlockStatus == null) {
        break missingId;
      }

      id = R.id.sendgift_lottery;
      TextView sendgiftLottery = ViewBindings.findChildViewById(rootView, id);
      if (sendgiftLottery == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_symbol;
      TextView tvGiftCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCountSymbol == null) {
        break missingId;
      }

      // The root is cast again for rootView and is also passed as layoutRoot, so those two fields
      // share one object.
      return new AvItemGiftSendBinding((RelativeLayout) rootView, costType, giftCount, giftName,
          giftTag, giftThumbnail, giftThumbnailFake, itemContainer, ivElecoinFive, ivElecoinFour,
          ivElecoinOne, ivElecoinThree, ivElecoinTwo, ivLuckyAnim, layoutRoot, layoutTvGiftCount,
          llSendgiftLottery, rlUnlockStatus, sendgiftLottery, tvGiftCount, tvGiftCountSymbol);
    }
    // Converts the failing id to its package:id/name form; for example, a layout lacking
    // tv_gift_count_symbol gives a message ending in id/tv_gift_count_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads declare nothing, and a layout
    // missing any required id fails at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
