/*
 * Wraps the views of the gift-reward dialog layout so callers reach them as typed fields instead
 * of repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both paths end in bind, which finds every required child
 * and builds the instance through the private constructor only when all sixteen are present. The
 * fields are final and set once, so a binding always holds the views of the tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class DialogGiftRewardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView elebeanCount;

  @NonNull
  public final ImageView elebeanIcon;

  @NonNull
  public final ImageView elebeanMore;

  @NonNull
  public final ImageView elecoinIcon;

  @NonNull
  public final ImageView elecoinMore;

  /**
   * giftSend and giftSendQuantityContainer use the library's BackgroundView type, so a view of
   * another class under those ids makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BackgroundView giftSend;

  @NonNull
  public final BackgroundView giftSendQuantityContainer;

  @NonNull
  public final ImageView giftSendQuantityIv;

  @NonNull
  public final TextView giftSendQuantityTv;

  @NonNull
  public final TextView giftSendText;

  @NonNull
  public final LinearLayout layoutNormalSendButton;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private DialogGiftRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull TextView coinCount,
      @NonNull TextView elebeanCount, @NonNull ImageView elebeanIcon, @NonNull ImageView elebeanMore,
      @NonNull ImageView elecoinIcon, @NonNull ImageView elecoinMore,
      @NonNull BackgroundView giftSend, @NonNull BackgroundView giftSendQuantityContainer,
      @NonNull ImageView giftSendQuantityIv, @NonNull TextView giftSendQuantityTv,
      @NonNull TextView giftSendText, @NonNull LinearLayout layoutNormalSendButton,
      @NonNull RecyclerView rvGift, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.coinCount = coinCount;
    this.elebeanCount = elebeanCount;
    this.elebeanIcon = elebeanIcon;
    this.elebeanMore = elebeanMore;
    this.elecoinIcon = elecoinIcon;
    this.elecoinMore = elecoinMore;
    this.giftSend = giftSend;
    this.giftSendQuantityContainer = giftSendQuantityContainer;
    this.giftSendQuantityIv = giftSendQuantityIv;
    this.giftSendQuantityTv = giftSendQuantityTv;
    this.giftSendText = giftSendText;
    this.layoutNormalSendButton = layoutNormalSendButton;
    this.rvGift = rvGift;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; no new view is created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build layout params
    // but does not add the view; with true it would return the parent, and bind would then be
    // handed the wrong root.
    View root = inflater.inflate(R.layout.dialog_gift_reward, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one missing, while id keeps
   * that last tried value for the error after the block. For example, if the layout lacks tv_desc,
   * the fourteen lookups before it succeed, id holds R.id.tv_desc, the break skips the constructor
   * call and the exception message ends with that resource name.
   */
  @NonNull
  public static DialogGiftRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom_action;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when nothing with the id is found.
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.coin_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.elebean_count;
      TextView elebeanCount = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount == null) {
        break missingId;
      }

      id = R.id.elebean_icon;
      ImageView elebeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (elebeanIcon == null) {
        break missingId;
      }

      id = R.id.elebean_more;
      ImageView elebeanMore = ViewBindings.findChildViewById(rootView, id);
      if (elebeanMore == null) {
        break missingId;
      }

      id = R.id.elecoin_icon;
      ImageView elecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (elecoinIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_more;
      ImageView elecoinMore = ViewBindings.findChildViewById(rootView, id);
      if (elecoinMore == null) {
        break missingId;
      }

      id = R.id.gift_send;
      BackgroundView giftSend = ViewBindings.findChildViewById(rootView, id);
      if (giftSend == null) {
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

      id = R.id.layout_normal_send_button;
      LinearLayout layoutNormalSendButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalSendButton == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here after all lookups have passed.
      return new DialogGiftRewardBinding((ConstraintLayout) rootView, clBottomAction, coinCount,
          elebeanCount, elebeanIcon, elebeanMore, elecoinIcon, elecoinMore, giftSend,
          giftSendQuantityContainer, giftSendQuantityIv, giftSendQuantityTv, giftSendText,
          layoutNormalSendButton, rvGift, tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
