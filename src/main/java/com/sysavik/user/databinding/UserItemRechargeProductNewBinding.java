/*
 * Binds the user_item_recharge_product_new layout, a BackgroundView root holding two amount
 * TextViews, to typed fields; the root is also exposed as bgvProduct. bind casts the root before
 * any lookup. It then finds tv_myr_amount and tv_xb_amount in that order and throws naming the
 * first ID not found.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserItemRechargeProductNewBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  /**
   * Same object as rootView, so styling applied through bgvProduct shows on the view getRoot
   * returns.
   */
  @NonNull
  public final BackgroundView bgvProduct;

  @NonNull
  public final TextView tvMyrAmount;

  @NonNull
  public final TextView tvXbAmount;

  private UserItemRechargeProductNewBinding(@NonNull BackgroundView rootView,
      @NonNull BackgroundView bgvProduct, @NonNull TextView tvMyrAmount,
      @NonNull TextView tvXbAmount) {
    this.rootView = rootView;
    this.bgvProduct = bgvProduct;
    this.tvMyrAmount = tvMyrAmount;
    this.tvXbAmount = tvXbAmount;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRechargeProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRechargeProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_recharge_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRechargeProductNewBinding bind(@NonNull View rootView) {
    // The root view itself is the product background.
    BackgroundView bgvProduct = (BackgroundView) rootView;

    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;

    missingId: {
      id = R.id.tv_myr_amount;
      TextView tvMyrAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyrAmount == null) {
        break missingId;
      }

      // Searched only after tv_myr_amount is found. If tv_myr_amount is missing, this line is
      // skipped and the message names tv_myr_amount.
      id = R.id.tv_xb_amount;
      TextView tvXbAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvXbAmount == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the repeated cast cannot fail here because the
      // same cast already succeeded before the block.
      return new UserItemRechargeProductNewBinding(
          (BackgroundView) rootView, bgvProduct, tvMyrAmount, tvXbAmount);
    }
    // Resolves the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
