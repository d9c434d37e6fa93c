/*
 * Binds the user_activity_user_earnings layout, whose root is a LinearLayout, to three ItemLayout
 * rows and three TextViews. Both inflate methods route through bind, which looks up the six
 * children by id in field order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id. No field here aliases the root, so
 * getRoot is the only way to reach it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivityUserEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout layoutMonth;

  @NonNull
  public final ItemLayout layoutToday;

  @NonNull
  public final ItemLayout layoutTotal;

  @NonNull
  public final TextView tvStarBalance;

  @NonNull
  public final TextView tvStarTotal;

  @NonNull
  public final TextView tvStarWithdrawals;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private UserActivityUserEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout layoutMonth, @NonNull ItemLayout layoutToday,
      @NonNull ItemLayout layoutTotal, @NonNull TextView tvStarBalance,
      @NonNull TextView tvStarTotal, @NonNull TextView tvStarWithdrawals) {
    this.rootView = rootView;
    this.layoutMonth = layoutMonth;
    this.layoutToday = layoutToday;
    this.layoutTotal = layoutTotal;
    this.tvStarBalance = tvStarBalance;
    this.tvStarTotal = tvStarTotal;
    this.tvStarWithdrawals = tvStarWithdrawals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the layout's root, then adds it to parent
    // by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_user_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserEarningsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is layout_month, layout_today, layout_total, then the three text views; with
    // layout_today and tv_star_total both absent, the message names layout_today.
    missingId: {
      id = R.id.layout_month;
      ItemLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_today;
      ItemLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ItemLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.tv_star_balance;
      TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBalance == null) {
        break missingId;
      }

      id = R.id.tv_star_total;
      TextView tvStarTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTotal == null) {
        break missingId;
      }

      id = R.id.tv_star_withdrawals;
      TextView tvStarWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvStarWithdrawals == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the passed root is another type, even
      // after all six lookups succeeded.
      return new UserActivityUserEarningsBinding((LinearLayout) rootView, layoutMonth, layoutToday,
          layoutTotal, tvStarBalance, tvStarTotal, tvStarWithdrawals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the id's resource name from getResourceName, appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
