/*
 * Binds the twenty-two required child views of the earnings layout to typed final fields, so
 * callers reach them directly. Both inflate overloads end in bind, and bind can also wrap a root
 * the caller inflated elsewhere. bind looks up each view in a fixed order beneath the root, and
 * the first view absent ends the search with a NullPointerException that names its resource. Only
 * when every view is found does bind cast the root and call the private constructor, so a returned
 * binding never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserFragmentLucklyBeanEarningsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root must be a LinearLayout, because bind casts to that type
   * when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBindBrick;

  @NonNull
  public final ConstraintLayout clCanUsedBalance;

  @NonNull
  public final ConstraintLayout clContainerBrickBalance;

  @NonNull
  public final ConstraintLayout clDailyEarning;

  @NonNull
  public final ConstraintLayout clMonthEarning;

  @NonNull
  public final ConstraintLayout clTodayEarning;

  @NonNull
  public final ConstraintLayout clTotalEarning;

  @NonNull
  public final ConstraintLayout clWeekEarnings;

  /**
   * Typed as plain View, so whatever view class carries the divide id in the layout is accepted.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivIconEle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindBrickTitle;

  @NonNull
  public final TextView tvCanUsedBalanceTitle;

  @NonNull
  public final TextView tvElerichRemain;

  @NonNull
  public final TextView tvMonthEaringNums;

  @NonNull
  public final TextView tvStarBalance;

  @NonNull
  public final TextView tvStarWithdrawals;

  @NonNull
  public final TextView tvToadyEaringNums;

  @NonNull
  public final TextView tvTotalEaringNums;

  @NonNull
  public final TextView tvWeekEarningsNums;

  @NonNull
  public final TextView tvWithdrawalsRecord;

  /**
   * Private and reached only from bind, which passes the views in the same order as the fields are
   * declared.
   */
  private UserFragmentLucklyBeanEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindBrick, @NonNull ConstraintLayout clCanUsedBalance,
      @NonNull ConstraintLayout clContainerBrickBalance, @NonNull ConstraintLayout clDailyEarning,
      @NonNull ConstraintLayout clMonthEarning, @NonNull ConstraintLayout clTodayEarning,
      @NonNull ConstraintLayout clTotalEarning, @NonNull ConstraintLayout clWeekEarnings,
      @NonNull View divide, @NonNull ImageView ivIconEle, @NonNull ImageView ivMore,
      @NonNull TextView tvBalance, @NonNull TextView tvBindBrickTitle,
      @NonNull TextView tvCanUsedBalanceTitle, @NonNull TextView tvElerichRemain,
      @NonNull TextView tvMonthEaringNums, @NonNull TextView tvStarBalance,
      @NonNull TextView tvStarWithdrawals, @NonNull TextView tvToadyEaringNums,
      @NonNull TextView tvTotalEaringNums, @NonNull TextView tvWeekEarningsNums,
      @NonNull TextView tvWithdrawalsRecord) {
    this.rootView = rootView;
    this.clBindBrick = clBindBrick;
    this.clCanUsedBalance = clCanUsedBalance;
    this.clContainerBrickBalance = clContainerBrickBalance;
    this.clDailyEarning = clDailyEarning;
    this.clMonthEarning = clMonthEarning;
    this.clTodayEarning = clTodayEarning;
    this.clTotalEarning = clTotalEarning;
    this.clWeekEarnings = clWeekEarnings;
    this.divide = divide;
    this.ivIconEle = ivIconEle;
    this.ivMore = ivMore;
    this.tvBalance = tvBalance;
    this.tvBindBrickTitle = tvBindBrickTitle;
    this.tvCanUsedBalanceTitle = tvCanUsedBalanceTitle;
    this.tvElerichRemain = tvElerichRemain;
    this.tvMonthEaringNums = tvMonthEaringNums;
    this.tvStarBalance = tvStarBalance;
    this.tvStarWithdrawals = tvStarWithdrawals;
    this.tvToadyEaringNums = tvToadyEaringNums;
    this.tvTotalEaringNums = tvTotalEaringNums;
    this.tvWeekEarningsNums = tvWeekEarningsNums;
    this.tvWithdrawalsRecord = tvWithdrawalsRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentLucklyBeanEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentLucklyBeanEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching is left to the next
    // step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_fragment_luckly_bean_earnings, parent, false);
    if (attachToParent) {
      // addView without an index appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentLucklyBeanEarningsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The twenty-two lookups follow in field order. Each one first stores its id, so that id
      // still holds the failing id when a null ends the block.
      id = R.id.cl_bind_brick;
      // findChildViewById searches beneath rootView, not the root itself. The result is assigned
      // through a generic type, so a view of another class carrying this id throws
      // ClassCastException here.
      ConstraintLayout clBindBrick = ViewBindings.findChildViewById(rootView, id);
      if (clBindBrick == null) {
        break missingId;
      }

      id = R.id.cl_can_used_balance;
      ConstraintLayout clCanUsedBalance = ViewBindings.findChildViewById(rootView, id);
      if (clCanUsedBalance == null) {
        break missingId;
      }

      id = R.id.cl_container_brick_balance;
      ConstraintLayout clContainerBrickBalance = ViewBindings.findChildViewById(rootView, id);
      if (clContainerBrickBalance == null) {
        break missingId;
      }

      id = R.id.cl_daily_earning;
      ConstraintLayout clDailyEarning = ViewBindings.findChildViewById(rootView, id);
      if (clDailyEarning == null) {
        break missingId;
      }

      id = R.id.cl_month_earning;
      ConstraintLayout clMonthEarning = ViewBindings.findChildViewById(rootView, id);
      if (clMonthEarning == null) {
        break missingId;
      }

      id = R.id.cl_today_earning;
      ConstraintLayout clTodayEarning = ViewBindings.findChildViewById(rootView, id);
      if (clTodayEarning == null) {
        break missingId;
      }

      id = R.id.cl_total_earning;
      ConstraintLayout clTotalEarning = ViewBindings.findChildViewById(rootView, id);
      if (clTotalEarning == null) {
        break missingId;
      }

      id = R.id.cl_week_earnings;
      ConstraintLayout clWeekEarnings = ViewBindings.findChildViewById(rootView, id);
      if (clWeekEarnings == null) {
        break missingId;
      }

      id = R.id.divide;
      // Any view class with this id passes, because the target type is View.
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_icon_ele;
      ImageView ivIconEle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind_brick_title;
      TextView tvBindBrickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBrickTitle == null) {
        break missingId;
      }

      id = R.id.tv_can_used_balance_title;
      TextView tvCanUsedBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUsedBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_elerich_remain;
      TextView tvElerichRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvElerichRemain == null) {
        break missingId;
      }

      id = R.id.tv_month_earing_nums;
      TextView tvMonthEaringNums = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEaringNums == null) {
        break missingId;
      }

      id = R.id.tv_star_balance;
      TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBalance == null) {
        break missingId;
      }

      id = R.id.tv_star_withdrawals;
      TextView tvStarWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvStarWithdrawals == null) {
        break missingId;
      }

      id = R.id.tv_toady_earing_nums;
      TextView tvToadyEaringNums = ViewBindings.findChildViewById(rootView, id);
      if (tvToadyEaringNums == null) {
        break missingId;
      }

      id = R.id.tv_total_earing_nums;
      TextView tvTotalEaringNums = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEaringNums == null) {
        break missingId;
      }

      id = R.id.tv_week_earnings_nums;
      TextView tvWeekEarningsNums = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekEarningsNums == null) {
        break missingId;
      }

      id = R.id.tv_withdrawals_record;
      TextView tvWithdrawalsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsRecord == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new UserFragmentLucklyBeanEarningsBinding((LinearLayout) rootView, clBindBrick,
          clCanUsedBalance, clContainerBrickBalance, clDailyEarning, clMonthEarning, clTodayEarning,
          clTotalEarning, clWeekEarnings, divide, ivIconEle, ivMore, tvBalance, tvBindBrickTitle,
          tvCanUsedBalanceTitle, tvElerichRemain, tvMonthEaringNums, tvStarBalance,
          tvStarWithdrawals, tvToadyEaringNums, tvTotalEaringNums, tvWeekEarningsNums,
          tvWithdrawalsRecord);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing
    // tv_withdrawals_record appears by name in the message rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with only some of
    // its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
