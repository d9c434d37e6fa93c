/*
 * Shows the details of one withdrawal record. The record arrives as a CashInfo in the launching
 * intent. start stores it under the "object" key, and initWithBundle reads it back under that key.
 * Its integer status drives both helpers. showStatusProgress picks the rejected layout or lights
 * the progress steps. showCashInfo fills the detail rows and reveals the optional ones only when
 * the status and the values allow it.
 */
package com.sysavik.user.mine.account.withdrawals.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.CashInfo;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import com.sysavik.lib_common.view.baseview.BasePresenter;

public class WithdrawalsDetailActivity extends BaseActivity<BasePresenter> {

    @BindView(R2.id.lly_normal)
    LinearLayout mLlyNormal;
    @BindView(R2.id.lly_un_normal)
    LinearLayout mLLyUnNormal;
    @BindView(R2.id.iv_to_be_audited)
    ImageView mIvToBeAudited;
    @BindView(R2.id.tv_to_be_audited)
    TextView mTvTOBeAudited;
    @BindView(R2.id.to_be_audited_right)
    View mLineToBeAuditedRight;
    @BindView(R2.id.iv_to_be_paid)
    ImageView mIvToBePaid;
    @BindView(R2.id.tv_to_be_paid)
    TextView mTvToBePaid;
    @BindView(R2.id.to_be_paid_left)
    View mLineToBePaidLeft;
    @BindView(R2.id.to_be_paid_right)
    View mLineToBePaidRight;
    @BindView(R2.id.iv_successful_withdrawals)
    ImageView mIvSuccessfulWithdrawals;
    @BindView(R2.id.tv_successful_withdrawals)
    TextView mTvSuccessfulWithdrawals;
    @BindView(R2.id.to_successful_withdrawals_left)
    View mLineSuccessfulWithdrawalsLeft;
    @BindView(R2.id.layout_application_time)
    ItemLayout mLayoutApplicationTime;
    @BindView(R2.id.layout_application_for_odd_numbers)
    ItemLayout mLayoutApplicationForOddNumbers;
    @BindView(R2.id.layout_presentation_of_star_coins)
    ItemLayout mLayoutPresentationOfStarCoins;
    @BindView(R2.id.layout_violation_times)
    ItemLayout mLayoutViolationTimes;
    @BindView(R2.id.layout_amount_of_penalty)
    ItemLayout mLayoutAmountOfPenalty;
    @BindView(R2.id.layout_payment_time)
    ItemLayout mLayoutPaymentTime;
    @BindView(R2.id.rly_error)
    RelativeLayout mLayoutError;
    @BindView(R2.id.tv_error_reason)
    TextView mTvErrorReason;

    public static void start(Context context, CashInfo cashInfo) {
        Intent intent = new Intent(context, WithdrawalsDetailActivity.class);
        intent.putExtra("object", cashInfo);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_withdrawals_detail;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        getToolBarView().setTitleText(getResources().getString(R.string.detail));
        // The activity expects the "object" extra. cashInfo is used below without a null check, so
        // a launch that skips start must still supply a CashInfo under that key.
        CashInfo cashInfo = (CashInfo) getIntent().getSerializableExtra("object");
        showStatusProgress(cashInfo.getIntStatus());
        showCashInfo(cashInfo);
    }

    private void showCashInfo(CashInfo cashInfo) {
        mLayoutApplicationTime.setValue(DateUtils3.formatFullDateTime(cashInfo.getCreatedDate()));
        // When the request id is null or empty, the row is not set and keeps whatever the layout
        // gives it by default.
        if (!TextUtils.isEmpty(cashInfo.getRequestId())) {
            mLayoutApplicationForOddNumbers.setValue(cashInfo.getRequestId());
        }
        mLayoutPresentationOfStarCoins.setValue(NumberFormatUtils.formatNumber(cashInfo.getConsumedReceptions()));
        // The row appears for any status other than 0 (rejected, 1 or 2) with a positive count.
        // For example, 3 violations show as "3" followed by the frequency string.
        if (cashInfo.getIntStatus() != 0 && cashInfo.getViolations() > 0) {
            mLayoutViolationTimes.setVisibility(View.VISIBLE);
            mLayoutViolationTimes.setValue(String.valueOf(cashInfo.getViolations()) + getResources().getString(R.string.frequency));
        }
        if (cashInfo.getIntStatus() != 0 && cashInfo.getForfeitedAmount() > 0) {
            mLayoutAmountOfPenalty.setVisibility(View.VISIBLE);
            // The amount is formatted with 2 passed as the decimal argument, then a space, then
            // the currency from the record.
            mLayoutAmountOfPenalty.setValue(NumberFormatUtils.formatDecimal(cashInfo.getForfeitedAmount(), 2) + " " + cashInfo.getCurrency());
        }
        // Only a status of exactly 2 with a remitted date above 0 shows the payment time; a date
        // of 0 or less leaves the row hidden.
        if (cashInfo.getIntStatus() == 2 && cashInfo.getRemittedDate() > 0) {
            mLayoutPaymentTime.setVisibility(View.VISIBLE);
            mLayoutPaymentTime.setValue(DateUtils3.formatFullDateTime(cashInfo.getRemittedDate()));
        }
        // The rejection box is shown only for status -1, and only when a reason text is present.
        if (cashInfo.getIntStatus() == -1 && !TextUtils.isEmpty(cashInfo.getRejectReason())) {
            mLayoutError.setVisibility(View.VISIBLE);
            mTvErrorReason.setText(cashInfo.getRejectReason());
        }
    }

    // Status -1 shows the rejected layout; 0, 1 and 2 highlight the progress steps up to that one.
    private void showStatusProgress(int cashStatus) {
        if (cashStatus == -1) {
            mLLyUnNormal.setVisibility(View.VISIBLE);
            mLlyNormal.setVisibility(View.GONE);
            return;
        }
        // The checks add up: status 1 passes both this check and the next, so the first two steps
        // are lit, and status 2 lights all three. A value below -1 matches no branch and leaves
        // the layouts as inflated.
        if (cashStatus >= 0) {
            mLLyUnNormal.setVisibility(View.GONE);
            mLlyNormal.setVisibility(View.VISIBLE);
            mIvToBeAudited.setImageDrawable(getResources().getDrawable(R.drawable.mine_withdrawals_complete));
            mTvTOBeAudited.setTextColor(getResources().getColor(R.color.cFFE239));
            mLineToBeAuditedRight.setBackgroundColor(getResources().getColor(R.color.cFFE239));
        }
        if (cashStatus >= 1) {
            mIvToBePaid.setImageDrawable(getResources().getDrawable(R.drawable.mine_withdrawals_complete));
            mTvToBePaid.setTextColor(getResources().getColor(R.color.cFFE239));
            mLineToBePaidLeft.setBackgroundColor(getResources().getColor(R.color.cFFE239));
            mLineToBePaidRight.setBackgroundColor(getResources().getColor(R.color.cFFE239));
        }
        // This needs exactly 2, so a status above 2 lights only the first two steps.
        if (cashStatus == 2) {
            mIvSuccessfulWithdrawals.setImageDrawable(getResources().getDrawable(R.drawable.mine_withdrawals_complete));
            mTvSuccessfulWithdrawals.setTextColor(getResources().getColor(R.color.cFFE239));
            mLineSuccessfulWithdrawalsLeft.setBackgroundColor(getResources().getColor(R.color.cFFE239));
        }
    }

}
