/*
 * Gives typed, non-null access to the root ConstraintLayout and twenty-three child views of the
 * activity_ele_brick layout. A binding is created only by bind, either directly on an existing
 * view or after inflate has produced one. bind checks each child id in a fixed order and stops at
 * the first one absent from the tree, throwing NullPointerException with that id's resource name.
 * Only when all are found does it call the private constructor, which copies each reference into a
 * public final field.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ActivityEleBrickBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight ConstraintLayout children follow; each is looked up by its own id and is non-null
   * because bind refuses to construct with any of them missing.
   */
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
  public final ConstraintLayout clWithdrawing;

  /**
   * Declared as plain View, so the element with this id may be any view class.
   */
  @NonNull
  public final View divide;

  /**
   * A view found under an image id that is not an ImageView fails with ClassCastException when
   * bind assigns it, not with the missing-id error.
   */
  @NonNull
  public final ImageView ivIconEle;

  @NonNull
  public final ImageView ivMore;

  /**
   * Twelve TextView fields follow, in the same alphabetical-by-id order used by the constructor
   * and by bind.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindBrick;

  @NonNull
  public final TextView tvBindBrickTitle;

  @NonNull
  public final TextView tvCanUsedBalance;

  @NonNull
  public final TextView tvCanUsedBalanceTitle;

  @NonNull
  public final TextView tvElerichRemain;

  @NonNull
  public final TextView tvMonthEaringNums;

  @NonNull
  public final TextView tvToadyEaringNums;

  @NonNull
  public final TextView tvTotalEaringNums;

  @NonNull
  public final TextView tvWithdrawalsRecord;

  @NonNull
  public final TextView tvWithdrawing;

  @NonNull
  public final TextView tvWithdrawingTitle;

  /**
   * Private so every instance goes through bind; many parameters share a type, so swapping two
   * ConstraintLayout or TextView arguments would still compile and silently bind the wrong views.
   */
  private ActivityEleBrickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBindBrick, @NonNull ConstraintLayout clCanUsedBalance,
      @NonNull ConstraintLayout clContainerBrickBalance, @NonNull ConstraintLayout clDailyEarning,
      @NonNull ConstraintLayout clMonthEarning, @NonNull ConstraintLayout clTodayEarning,
      @NonNull ConstraintLayout clTotalEarning, @NonNull ConstraintLayout clWithdrawing,
      @NonNull View divide, @NonNull ImageView ivIconEle, @NonNull ImageView ivMore,
      @NonNull TextView tvBalance, @NonNull TextView tvBindBrick, @NonNull TextView tvBindBrickTitle,
      @NonNull TextView tvCanUsedBalance, @NonNull TextView tvCanUsedBalanceTitle,
      @NonNull TextView tvElerichRemain, @NonNull TextView tvMonthEaringNums,
      @NonNull TextView tvToadyEaringNums, @NonNull TextView tvTotalEaringNums,
      @NonNull TextView tvWithdrawalsRecord, @NonNull TextView tvWithdrawing,
      @NonNull TextView tvWithdrawingTitle) {
    // Plain field copies with no checks; non-null values are guaranteed by bind, not here.
    this.rootView = rootView;
    this.clBindBrick = clBindBrick;
    this.clCanUsedBalance = clCanUsedBalance;
    this.clContainerBrickBalance = clContainerBrickBalance;
    this.clDailyEarning = clDailyEarning;
    this.clMonthEarning = clMonthEarning;
    this.clTodayEarning = clTodayEarning;
    this.clTotalEarning = clTotalEarning;
    this.clWithdrawing = clWithdrawing;
    this.divide = divide;
    this.ivIconEle = ivIconEle;
    this.ivMore = ivMore;
    this.tvBalance = tvBalance;
    this.tvBindBrick = tvBindBrick;
    this.tvBindBrickTitle = tvBindBrickTitle;
    this.tvCanUsedBalance = tvCanUsedBalance;
    this.tvCanUsedBalanceTitle = tvCanUsedBalanceTitle;
    this.tvElerichRemain = tvElerichRemain;
    this.tvMonthEaringNums = tvMonthEaringNums;
    this.tvToadyEaringNums = tvToadyEaringNums;
    this.tvTotalEaringNums = tvTotalEaringNums;
    this.tvWithdrawalsRecord = tvWithdrawalsRecord;
    this.tvWithdrawing = tvWithdrawing;
    this.tvWithdrawingTitle = tvWithdrawingTitle;
  }

  /**
   * Returns the same root view that bind received, cast once to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEleBrickBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEleBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only for layout params; when attachToParent is
    // true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ele_brick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether the view was attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityEleBrickBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Every lookup stores its id before searching, so breaking out leaves id pointing at the first
    // view not found; for example, if only tv_balance is missing, the first eleven lookups succeed
    // and the error reports tv_balance.
    missingId: {
      // Lookups search below rootView; the order here only decides which id is reported when
      // several are missing.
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

      id = R.id.cl_withdrawing;
      ConstraintLayout clWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (clWithdrawing == null) {
        break missingId;
      }

      id = R.id.divide;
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

      // Text views start here; a view found under a text id but of another class makes the
      // assignment throw ClassCastException rather than the missing-id error.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind_brick;
      TextView tvBindBrick = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBrick == null) {
        break missingId;
      }

      id = R.id.tv_bind_brick_title;
      TextView tvBindBrickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBrickTitle == null) {
        break missingId;
      }

      id = R.id.tv_can_used_balance;
      TextView tvCanUsedBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUsedBalance == null) {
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

      id = R.id.tv_withdrawing;
      TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      id = R.id.tv_withdrawing_title;
      TextView tvWithdrawingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawingTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the arguments must stay in the
      // constructor's parameter order.
      return new ActivityEleBrickBinding((ConstraintLayout) rootView, clBindBrick,
          clCanUsedBalance, clContainerBrickBalance, clDailyEarning, clMonthEarning,
          clTodayEarning, clTotalEarning, clWithdrawing, divide, ivIconEle, ivMore, tvBalance,
          tvBindBrick, tvBindBrickTitle, tvCanUsedBalance, tvCanUsedBalanceTitle, tvElerichRemain,
          tvMonthEaringNums, tvToadyEaringNums, tvTotalEaringNums, tvWithdrawalsRecord, tvWithdrawing,
          tvWithdrawingTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a layout mismatch as a failure of bind rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
