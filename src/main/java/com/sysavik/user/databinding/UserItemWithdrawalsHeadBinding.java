/*
 * Binds the header row of the withdrawals list, a LinearLayout holding a coin image and two text
 * views. Views reach the binding only through bind, which both inflate overloads call after
 * optionally attaching the root; each field is set once in the private constructor.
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

public final class UserItemWithdrawalsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the two text fields, never null once construction succeeds, since bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvPresentationOfTotal;

  @NonNull
  public final TextView tvTipsPresentationOfTotal;

  private UserItemWithdrawalsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull TextView tvPresentationOfTotal,
      @NonNull TextView tvTipsPresentationOfTotal) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvPresentationOfTotal = tvPresentationOfTotal;
    this.tvTipsPresentationOfTotal = tvTipsPresentationOfTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWithdrawalsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemWithdrawalsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the root is added through addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_withdrawals_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWithdrawalsHeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With iv_coin and tv_presentation_of_total found but tv_tips_presentation_of_total missing,
    // id is R.id.tv_tips_presentation_of_total on exit and the message names it.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_presentation_of_total;
      TextView tvPresentationOfTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationOfTotal == null) {
        break missingId;
      }

      id = R.id.tv_tips_presentation_of_total;
      TextView tvTipsPresentationOfTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPresentationOfTotal == null) {
        break missingId;
      }

      return new UserItemWithdrawalsHeadBinding((LinearLayout) rootView, ivCoin,
          tvPresentationOfTotal, tvTipsPresentationOfTotal);
    }
    // Only reached through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
