/*
 * Binds the user_activity_recharge layout, exposing a BackgroundView, a RecyclerView and two
 * TextViews from it. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up the four children in declaration order and builds the instance only when all are
 * present. Otherwise it throws, naming the first absent one.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvPay;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayConfirm;

  private UserActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvPay, @NonNull RecyclerView rvPay, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayConfirm) {
    this.rootView = rootView;
    this.bgvPay = bgvPay;
    this.rvPay = rvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayConfirm = tvPayConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without the
    // inflater adding the view itself. The explicit addView then attaches it once, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bgv_pay, rv_pay, tv_pay_amount, tv_pay_confirm. If the first two
    // resolve and tv_pay_amount does not, the break leaves id equal to R.id.tv_pay_amount and the
    // later lookups are skipped.
    missingId: {
      id = R.id.bgv_pay;
      BackgroundView bgvPay = ViewBindings.findChildViewById(rootView, id);
      if (bgvPay == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_confirm;
      TextView tvPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayConfirm == null) {
        break missingId;
      }

      return new UserActivityRechargeBinding((LinearLayout) rootView, bgvPay, rvPay, tvPayAmount,
          tvPayConfirm);
    }
    // getResourceName turns the int id into its package:type/entry name, giving a message such as
    // "Missing required view with ID: <package>:id/tv_pay_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
