/*
 * Binds the views of the av_item_gift_props_send layout: a RelativeLayout root containing an item
 * container, gift name, count, amount and expire-date texts with their rows, a tag, a thumbnail
 * and a second thumbnail view, a currency icon, a lucky animation image, five elecoin images and a
 * lottery row with its text. The two inflate overloads create the view tree and pass it to bind,
 * which requires all nineteen child views and then builds the holder; getRoot returns the root for
 * adding to a hierarchy.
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

public final class AvItemGiftPropsSendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; itemContainer is a distinct child found by id,
   * not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftAmount;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftExpireDate;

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

  /**
   * The five elecoin images are declared, looked up and passed in alphabetical order of their
   * names (five, four, one, three, two), not numeric order; keep that order consistent when adding
   * another.
   */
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
  public final ImageView ivGiftCurrency;

  @NonNull
  public final ImageView ivLuckyAnim;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutExpireDate;

  @NonNull
  public final LinearLayout llSendPackGiftLottery;

  @NonNull
  public final TextView sendPackGiftLottery;

  /**
   * Private; bind is the only caller, and it passes the views in this exact parameter order. Ten
   * parameters are ImageViews and five are TextViews, so a misordered argument still compiles and
   * silently binds the wrong view.
   */
  private AvItemGiftPropsSendBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftAmount,
      @NonNull TextView giftCount, @NonNull TextView giftExpireDate, @NonNull TextView giftName,
      @NonNull ImageView giftTag, @NonNull ImageView giftThumbnail,
      @NonNull ImageView giftThumbnailFake, @NonNull RelativeLayout itemContainer,
      @NonNull ImageView ivElecoinFive, @NonNull ImageView ivElecoinFour,
      @NonNull ImageView ivElecoinOne, @NonNull ImageView ivElecoinThree,
      @NonNull ImageView ivElecoinTwo, @NonNull ImageView ivGiftCurrency,
      @NonNull ImageView ivLuckyAnim, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutExpireDate, @NonNull LinearLayout llSendPackGiftLottery,
      @NonNull TextView sendPackGiftLottery) {
    this.rootView = rootView;
    this.giftAmount = giftAmount;
    this.giftCount = giftCount;
    this.giftExpireDate = giftExpireDate;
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
    this.ivGiftCurrency = ivGiftCurrency;
    this.ivLuckyAnim = ivLuckyAnim;
    this.layoutAmount = layoutAmount;
    this.layoutExpireDate = layoutExpireDate;
    this.llSendPackGiftLottery = llSendPackGiftLottery;
    this.sendPackGiftLottery = sendPackGiftLottery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftPropsSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftPropsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so parent only lends layout params; the requested attach
    // is done by addView next, before any lookups.
    View root = inflater.inflate(R.layout.av_item_gift_props_send, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent then fails at addView
    // with NullPointerException, after the view tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftPropsSendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before the lookup, so after a break id names the first view not found;
    // views later in the sequence are not checked, so a layout missing two views reports only the
    // earlier one, e.g. gift_amount before gift_count.
    missingId: {
      id = R.id.gift_amount;
      TextView giftAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftAmount == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_expire_date;
      TextView giftExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (giftExpireDate == null) {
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
      // The lookup result is cast to RelativeLayout on assignment, so a different view class under
      // this id throws ClassCastException rather than breaking out.
      RelativeLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_gift_currency;
      ImageView ivGiftCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCurrency == null) {
        break missingId;
      }

      id = R.id.iv_lucky_anim;
      ImageView ivLuckyAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyAnim == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_expire_date;
      LinearLayout layoutExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_send_pack_gift_lottery;
      LinearLayout llSendPackGiftLottery = ViewBindings.findChildViewById(rootView, id);
      if (llSendPackGiftLottery == null) {
        break missingId;
      }

      id = R.id.send_pack_gift_lottery;
      TextView sendPackGiftLottery = ViewBindings.findChildViewById(rootView, id);
      if (sendPackGiftLottery == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the root itself is cast to
      // RelativeLayout, which throws ClassCastException if the layout's root is another class.
      return new AvItemGiftPropsSendBinding((RelativeLayout) rootView, giftAmount, giftCount,
          giftExpireDate, giftName, giftTag, giftThumbnail, giftThumbnailFake, itemContainer,
          ivElecoinFive, ivElecoinFour, ivElecoinOne, ivElecoinThree, ivElecoinTwo, ivGiftCurrency,
          ivLuckyAnim, layoutAmount, layoutExpireDate, llSendPackGiftLottery, sendPackGiftLottery);
    }
    // Converts the saved id into its resource name, of the form package:id/gift_name, so the
    // exception text identifies the missing view; the constructor is never reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
