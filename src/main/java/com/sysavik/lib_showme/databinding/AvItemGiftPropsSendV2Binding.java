/*
 * Binds the views of the av_item_gift_props_send_v2 layout to typed fields so callers can reach
 * each child without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass the root to bind. bind looks up twenty-three child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any lookup fails, bind stops at that
 * point and throws, so an instance exists only when every field holds a view. The fields are final
 * and set once, so a binding stays tied to the view tree it was built from.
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

/**
 * Holds one reference per required child view plus the root; callers read the public fields
 * directly and use getRoot when adding the item to a parent or list.
 */
public final class AvItemGiftPropsSendV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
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
  public final ImageView giftThumbnailBig;

  @NonNull
  public final ImageView giftThumbnailFake;

  @NonNull
  public final ImageView giftThumbnailFakeBig;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Five ImageViews named one through five, bound like the other fields; the binding only holds
   * them and sets nothing on them.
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
  public final RelativeLayout rlGiftCount;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final TextView sendPackGiftLottery;

  /**
   * Private so that instances come only from bind, which checks each view before calling here; the
   * arguments are stored unchanged.
   */
  private AvItemGiftPropsSendV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftAmount, @NonNull TextView giftCount, @NonNull TextView giftExpireDate,
      @NonNull TextView giftName, @NonNull ImageView giftTag, @NonNull ImageView giftThumbnail,
      @NonNull ImageView giftThumbnailBig, @NonNull ImageView giftThumbnailFake,
      @NonNull ImageView giftThumbnailFakeBig, @NonNull LinearLayout itemContainer,
      @NonNull ImageView ivElecoinFive, @NonNull ImageView ivElecoinFour,
      @NonNull ImageView ivElecoinOne, @NonNull ImageView ivElecoinThree,
      @NonNull ImageView ivElecoinTwo, @NonNull ImageView ivGiftCurrency,
      @NonNull ImageView ivLuckyAnim, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutExpireDate, @NonNull LinearLayout llSendPackGiftLottery,
      @NonNull RelativeLayout rlGiftCount, @NonNull RelativeLayout rlThumbnail,
      @NonNull TextView sendPackGiftLottery) {
    this.rootView = rootView;
    this.giftAmount = giftAmount;
    this.giftCount = giftCount;
    this.giftExpireDate = giftExpireDate;
    this.giftName = giftName;
    this.giftTag = giftTag;
    this.giftThumbnail = giftThumbnail;
    this.giftThumbnailBig = giftThumbnailBig;
    this.giftThumbnailFake = giftThumbnailFake;
    this.giftThumbnailFakeBig = giftThumbnailFakeBig;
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
    this.rlGiftCount = rlGiftCount;
    this.rlThumbnail = rlThumbnail;
    this.sendPackGiftLottery = sendPackGiftLottery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not applied
   * against any container and the result is left detached.
   */
  @NonNull
  public static AvItemGiftPropsSendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftPropsSendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from its XML
    // attributes, while attachToRoot stays false so the flag below decides whether the view is
    // added.
    View root = inflater.inflate(R.layout.av_item_gift_props_send_v2, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static AvItemGiftPropsSendV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup either succeeds and falls through to the next or breaks out of this block; only
    // a full pass reaches the return inside it.
    missingId: {
      // The id is assigned before every lookup because the error path after the block reports
      // whatever id was assigned last. For example, with gift_amount and gift_count present but
      // gift_expire_date absent, the break happens while id is R.id.gift_expire_date and the views
      // after it are never searched.
      id = R.id.gift_amount;
      // ViewBindings.findChildViewById searches the root's children and their descendants rather
      // than the root itself, and returns null when nothing matches.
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

      id = R.id.gift_thumbnail_big;
      ImageView giftThumbnailBig = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnailBig == null) {
        break missingId;
      }

      id = R.id.gift_thumbnail_fake;
      ImageView giftThumbnailFake = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnailFake == null) {
        break missingId;
      }

      id = R.id.gift_thumbnail_fake_big;
      ImageView giftThumbnailFakeBig = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnailFakeBig == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_gift_count;
      RelativeLayout rlGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftCount == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.send_pack_gift_lottery;
      TextView sendPackGiftLottery = ViewBindings.findChildViewById(rootView, id);
      if (sendPackGiftLottery == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all child ids are found.
      return new AvItemGiftPropsSendV2Binding((RelativeLayout) rootView, giftAmount, giftCount,
          giftExpireDate, giftName, giftTag, giftThumbnail, giftThumbnailBig, giftThumbnailFake,
          giftThumbnailFakeBig, itemContainer, ivElecoinFive, ivElecoinFour, ivElecoinOne,
          ivElecoinThree, ivElecoinTwo, ivGiftCurrency, ivLuckyAnim, layoutAmount, layoutExpireDate,
          llSendPackGiftLottery, rlGiftCount, rlThumbnail, sendPackGiftLottery);
    }
    // Converts the failed numeric id into its resource name in package:type/entry form so the
    // exception message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null fields; a caller that wants to
    // tolerate a layout without one of these views must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
