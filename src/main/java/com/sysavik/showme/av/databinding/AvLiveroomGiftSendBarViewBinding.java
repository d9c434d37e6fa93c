/*
 * Connects a gift send bar layout to code by inflating its views straight into a parent the caller
 * supplies, which then becomes the root. Found in the parent are a coin count text and its
 * container, a send area with two background images, a quantity container drawn by BackgroundView
 * with its image and text, and the send text. inflate attaches the layout and calls bind on the
 * parent. bind finds the nine children in a fixed order and throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * The root is kept as a plain View because it is whatever parent the layout was inflated into, not
 * a view the layout itself declares.
 */
public final class AvLiveroomGiftSendBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final LinearLayout coinCountContainer;

  @NonNull
  public final RelativeLayout giftSend;

  @NonNull
  public final ImageView giftSendBg1;

  @NonNull
  public final ImageView giftSendBg2;

  @NonNull
  public final BackgroundView giftSendQuantityContainer;

  @NonNull
  public final ImageView giftSendQuantityIv;

  @NonNull
  public final TextView giftSendQuantityTv;

  @NonNull
  public final TextView giftSendText;

  private AvLiveroomGiftSendBarViewBinding(@NonNull View rootView, @NonNull TextView coinCount,
      @NonNull LinearLayout coinCountContainer, @NonNull RelativeLayout giftSend,
      @NonNull ImageView giftSendBg1, @NonNull ImageView giftSendBg2,
      @NonNull BackgroundView giftSendQuantityContainer, @NonNull ImageView giftSendQuantityIv,
      @NonNull TextView giftSendQuantityTv, @NonNull TextView giftSendText) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.coinCountContainer = coinCountContainer;
    this.giftSend = giftSend;
    this.giftSendBg1 = giftSendBg1;
    this.giftSendBg2 = giftSendBg2;
    this.giftSendQuantityContainer = giftSendQuantityContainer;
    this.giftSendQuantityIv = giftSendQuantityIv;
    this.giftSendQuantityTv = giftSendQuantityTv;
    this.giftSendText = giftSendText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form that inflates without attaching, since the layout's views are added straight
   * into the non-null parent.
   */
  @NonNull
  public static AvLiveroomGiftSendBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to the parent, which is why the parent,
    // and not this call's result, goes to bind.
    inflater.inflate(R.layout.av_liveroom_gift_send_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomGiftSendBarViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so when one returns null the break carries that id out; the coin
    // count views are checked before the send and quantity views.
    missingId: {
      id = R.id.coin_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.coin_count_container;
      LinearLayout coinCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinCountContainer == null) {
        break missingId;
      }

      id = R.id.gift_send;
      RelativeLayout giftSend = ViewBindings.findChildViewById(rootView, id);
      if (giftSend == null) {
        break missingId;
      }

      id = R.id.gift_send_bg_1;
      ImageView giftSendBg1 = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBg1 == null) {
        break missingId;
      }

      id = R.id.gift_send_bg_2;
      ImageView giftSendBg2 = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBg2 == null) {
        break missingId;
      }

      id = R.id.gift_send_quantity_container;
      BackgroundView giftSendQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftSendQuantityContainer == null) {
        break missingId;
      }

      id = R.id.gift_send_quantity_iv;
      ImageView giftSendQuantityIv = ViewBindings.findChildViewById(rootView, id);
      if (giftSendQuantityIv == null) {
        break missingId;
      }

      id = R.id.gift_send_quantity_tv;
      TextView giftSendQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (giftSendQuantityTv == null) {
        break missingId;
      }

      id = R.id.gift_send_text;
      TextView giftSendText = ViewBindings.findChildViewById(rootView, id);
      if (giftSendText == null) {
        break missingId;
      }

      // rootView is passed unchanged with no cast, so any parent type is accepted as the root.
      return new AvLiveroomGiftSendBarViewBinding(rootView, coinCount, coinCountContainer, giftSend,
          giftSendBg1, giftSendBg2, giftSendQuantityContainer, giftSendQuantityIv,
          giftSendQuantityTv, giftSendText);
    }
    // The failure path shared by all nine lookups names the single missing view by its resource
    // name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
