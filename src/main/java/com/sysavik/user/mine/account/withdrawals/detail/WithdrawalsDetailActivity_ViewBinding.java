/*
 * Connects a WithdrawalsDetailActivity's view fields to the views inside a given root view, and
 * later releases them. The constructor looks up each id with findRequiredViewAsType, or with
 * findRequiredView for fields typed as plain View. The quoted "field '...'" text names the field
 * in the error reported when a view is missing or has the wrong type. unbind nulls every field
 * along with the stored target, so the activity no longer holds those views.
 */
package com.sysavik.user.mine.account.withdrawals.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class WithdrawalsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null means unbind has already run, and unbind uses that to
   * reject a second call.
   */
  private WithdrawalsDetailActivity target;

  @UiThread
  public WithdrawalsDetailActivity_ViewBinding(WithdrawalsDetailActivity target, View source) {
    this.target = target;

    // Each id must exist in source with the given class, or the lookup fails during construction.
    // Changing a field's type in the activity therefore also means changing the class passed here.
    target.mLlyNormal = Utils.findRequiredViewAsType(source, R.id.lly_normal, "field 'mLlyNormal'", LinearLayout.class);
    target.mLLyUnNormal = Utils.findRequiredViewAsType(source, R.id.lly_un_normal, "field 'mLLyUnNormal'", LinearLayout.class);
    target.mIvToBeAudited = Utils.findRequiredViewAsType(source, R.id.iv_to_be_audited, "field 'mIvToBeAudited'", ImageView.class);
    target.mTvTOBeAudited = Utils.findRequiredViewAsType(source, R.id.tv_to_be_audited, "field 'mTvTOBeAudited'", TextView.class);
    // These divider lines are declared as plain View in the activity, so they are looked up
    // without a type check.
    target.mLineToBeAuditedRight = Utils.findRequiredView(source, R.id.to_be_audited_right, "field 'mLineToBeAuditedRight'");
    target.mIvToBePaid = Utils.findRequiredViewAsType(source, R.id.iv_to_be_paid, "field 'mIvToBePaid'", ImageView.class);
    target.mTvToBePaid = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid, "field 'mTvToBePaid'", TextView.class);
    target.mLineToBePaidLeft = Utils.findRequiredView(source, R.id.to_be_paid_left, "field 'mLineToBePaidLeft'");
    target.mLineToBePaidRight = Utils.findRequiredView(source, R.id.to_be_paid_right, "field 'mLineToBePaidRight'");
    target.mIvSuccessfulWithdrawals = Utils.findRequiredViewAsType(source, R.id.iv_successful_withdrawals, "field 'mIvSuccessfulWithdrawals'", ImageView.class);
    target.mTvSuccessfulWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_successful_withdrawals, "field 'mTvSuccessfulWithdrawals'", TextView.class);
    target.mLineSuccessfulWithdrawalsLeft = Utils.findRequiredView(source, R.id.to_successful_withdrawals_left, "field 'mLineSuccessfulWithdrawalsLeft'");
    target.mLayoutApplicationTime = Utils.findRequiredViewAsType(source, R.id.layout_application_time, "field 'mLayoutApplicationTime'", ItemLayout.class);
    target.mLayoutApplicationForOddNumbers = Utils.findRequiredViewAsType(source, R.id.layout_application_for_odd_numbers, "field 'mLayoutApplicationForOddNumbers'", ItemLayout.class);
    target.mLayoutPresentationOfStarCoins = Utils.findRequiredViewAsType(source, R.id.layout_presentation_of_star_coins, "field 'mLayoutPresentationOfStarCoins'", ItemLayout.class);
    target.mLayoutViolationTimes = Utils.findRequiredViewAsType(source, R.id.layout_violation_times, "field 'mLayoutViolationTimes'", ItemLayout.class);
    target.mLayoutAmountOfPenalty = Utils.findRequiredViewAsType(source, R.id.layout_amount_of_penalty, "field 'mLayoutAmountOfPenalty'", ItemLayout.class);
    target.mLayoutPaymentTime = Utils.findRequiredViewAsType(source, R.id.layout_payment_time, "field 'mLayoutPaymentTime'", ItemLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.rly_error, "field 'mLayoutError'", RelativeLayout.class);
    target.mTvErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_error_reason, "field 'mTvErrorReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsDetailActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance reads as unbound even though the
    // fields are still being nulled below.
    this.target = null;

    // Every field bound in the constructor is nulled here. A new binding has to be added to both
    // lists.
    target.mLlyNormal = null;
    target.mLLyUnNormal = null;
    target.mIvToBeAudited = null;
    target.mTvTOBeAudited = null;
    target.mLineToBeAuditedRight = null;
    target.mIvToBePaid = null;
    target.mTvToBePaid = null;
    target.mLineToBePaidLeft = null;
    target.mLineToBePaidRight = null;
    target.mIvSuccessfulWithdrawals = null;
    target.mTvSuccessfulWithdrawals = null;
    target.mLineSuccessfulWithdrawalsLeft = null;
    target.mLayoutApplicationTime = null;
    target.mLayoutApplicationForOddNumbers = null;
    target.mLayoutPresentationOfStarCoins = null;
    target.mLayoutViolationTimes = null;
    target.mLayoutAmountOfPenalty = null;
    target.mLayoutPaymentTime = null;
    target.mLayoutError = null;
    target.mTvErrorReason = null;
  }
}
