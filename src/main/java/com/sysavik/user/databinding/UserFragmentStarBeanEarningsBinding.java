/*
 * Turns the star-bean earnings layout into a holder of typed views. inflate builds
 * R.layout.user_fragment_star_bean_earnings and passes the root to bind. bind looks up twenty-one
 * child views below that root: seven ConstraintLayout sections, one plain View, three ImageViews
 * and ten TextViews. It then casts the root to LinearLayout and passes everything to the private
 * constructor. Any absent child stops bind with a NullPointerException naming that child's
 * resource, so a returned instance never holds a null field.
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

public final class UserFragmentStarBeanEarningsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. The cast happens only after all
   * twenty-one lookups have passed.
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

  /**
   * This field is typed as plain View, so the layout may use any view class for this ID, and no
   * cast can fail when it is found.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivIconEle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowStatus;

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
  public final TextView tvWithdrawalsRecord;

  private UserFragmentStarBeanEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindBrick, @NonNull ConstraintLayout clCanUsedBalance,
      @NonNull ConstraintLayout clContainerBrickBalance,
      @NonNull ConstraintLayout clDailyEarning, @NonNull ConstraintLayout clMonthEarning,
      @NonNull ConstraintLayout clTodayEarning, @NonNull ConstraintLayout clTotalEarning,
      @NonNull View divide, @NonNull ImageView ivIconEle, @NonNull ImageView ivMore,
      @NonNull ImageView ivShowStatus, @NonNull TextView tvBalance,
      @NonNull TextView tvBindBrickTitle, @NonNull TextView tvCanUsedBalanceTitle,
      @NonNull TextView tvElerichRemain, @NonNull TextView tvMonthEaringNums,
      @NonNull TextView tvStarBalance, @NonNull TextView tvStarWithdrawals,
      @NonNull TextView tvToadyEaringNums, @NonNull TextView tvTotalEaringNums,
      @NonNull TextView tvWithdrawalsRecord) {
    this.rootView = rootView;
    this.clBindBrick = clBindBrick;
    this.clCanUsedBalance = clCanUsedBalance;
    this.clContainerBrickBalance = clContainerBrickBalance;
    this.clDailyEarning = clDailyEarning;
    this.clMonthEarning = clMonthEarning;
    this.clTodayEarning = clTodayEarning;
    this.clTotalEarning = clTotalEarning;
    this.divide = divide;
    this.ivIconEle = ivIconEle;
    this.ivMore = ivMore;
    this.ivShowStatus = ivShowStatus;
    this.tvBalance = tvBalance;
    this.tvBindBrickTitle = tvBindBrickTitle;
    this.tvCanUsedBalanceTitle = tvCanUsedBalanceTitle;
    this.tvElerichRemain = tvElerichRemain;
    this.tvMonthEaringNums = tvMonthEaringNums;
    this.tvStarBalance = tvStarBalance;
    this.tvStarWithdrawals = tvStarWithdrawals;
    this.tvToadyEaringNums = tvToadyEaringNums;
    this.tvTotalEaringNums = tvTotalEaringNums;
    this.tvWithdrawalsRecord = tvWithdrawalsRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentStarBeanEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params, so layout_ attributes on the XML
    // root take effect only once the view is put into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentStarBeanEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false here so that the inflater uses the parent only to build layout
    // params. The parent.addView call below does the attaching, only when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.user_fragment_star_bean_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentStarBeanEarningsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup assigns id before searching, so after any break id names the view that was
    // missing. The lookups run in the order written, and only the first absent view is reported.
    // If both iv_more and tv_balance were missing, the message would name iv_more, because that
    // check comes earlier.
    missingId: {
      id = R.id.cl_bind_brick;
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

      id = R.id.divide;
      // This lookup returns whatever view carries the divide ID, whatever its class, so only a
      // missing view can fail here.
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

      id = R.id.iv_show_status;
      ImageView ivShowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivShowStatus == null) {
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

      id = R.id.tv_withdrawals_record;
      TextView tvWithdrawalsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsRecord == null) {
        break missingId;
      }

      // This is the last point of failure: a root that is not a LinearLayout throws
      // ClassCastException here rather than the NullPointerException used for missing children.
      return new UserFragmentStarBeanEarningsBinding((LinearLayout) rootView, clBindBrick,
          clCanUsedBalance, clContainerBrickBalance, clDailyEarning, clMonthEarning, clTodayEarning,
          clTotalEarning, divide, ivIconEle, ivMore, ivShowStatus, tvBalance, tvBindBrickTitle,
          tvCanUsedBalanceTitle, tvElerichRemain, tvMonthEaringNums, tvStarBalance,
          tvStarWithdrawals, tvToadyEaringNums, tvTotalEaringNums, tvWithdrawalsRecord);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:type/entry, so
    // the message shows the XML name rather than a number. Example: a missing
    // tv_withdrawals_record yields a name ending in id/tv_withdrawals_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
