/*
 * Binds the user_item_recharge_pay layout to typed fields: a row with a pay icon, a selection
 * image, a pay type label and a top line. Its LinearLayout root also serves as llyItemPay. bind
 * looks up the children in order inside a labeled block and takes llyItemPay from the root partway
 * through those lookups. The first missing ID ends binding with an exception that names it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemRechargePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPay;

  @NonNull
  public final ImageView ivItemPaySelect;

  /**
   * Same object as rootView, so getRoot and llyItemPay return one view, and changes through either
   * show on both.
   */
  @NonNull
  public final LinearLayout llyItemPay;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvItemPayType;

  private UserItemRechargePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPay,
      @NonNull ImageView ivItemPaySelect, @NonNull LinearLayout llyItemPay, @NonNull View topLine,
      @NonNull TextView tvItemPayType) {
    this.rootView = rootView;
    this.ivItemPay = ivItemPay;
    this.ivItemPaySelect = ivItemPaySelect;
    this.llyItemPay = llyItemPay;
    this.topLine = topLine;
    this.tvItemPayType = tvItemPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_recharge_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRechargePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_item_pay is checked first, so if it is missing nothing else is looked up and the root
      // is never cast.
      id = R.id.iv_item_pay;
      ImageView ivItemPay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPay == null) {
        break missingId;
      }

      id = R.id.iv_item_pay_select;
      ImageView ivItemPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPaySelect == null) {
        break missingId;
      }

      // The root layout itself is the pay item container.
      LinearLayout llyItemPay = (LinearLayout) rootView;

      // The root cast just above runs before top_line is checked, so a root that is not a
      // LinearLayout fails with ClassCastException even when later views are missing.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_item_pay_type;
      TextView tvItemPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPayType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the repeated cast matches the one that
      // already passed above.
      return new UserItemRechargePayBinding((LinearLayout) rootView, ivItemPay, ivItemPaySelect,
          llyItemPay, topLine, tvItemPayType);
    }
    // id still holds the last ID tried. If only tv_item_pay_type is missing, the message names it
    // after the three earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
