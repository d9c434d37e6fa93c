/*
 * Binds each withdrawal record to a row. The row shows the formatted amount, the formatted
 * creation date, and a status label whose text and color depend on the record's integer status.
 */
package com.sysavik.user.mine.account.withdrawals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CashInfo;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.user.R;

import activity.AppContext;

public class WithdrawalsAdapter extends BaseQuickAdapter<CashInfo, BaseViewHolder> {


    public WithdrawalsAdapter() {
        super(R.layout.user_item_withdrawals);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashInfo item
    ) {
        String strState = "";
        helper.setText(R.id.tv_withdrawals_amount, NumberFormatUtils.formatNumber(item.getConsumedReceptions()));
        helper.setText(R.id.tv_withdrawals_date, DateUtils3.formatDate(item.getCreatedDate()));
        // Status -1 shows the failure text in cFD085E, 2 the success text in cFFE239, and 1 the
        // to-be-paid text in cCCCCCC. Any other value, such as 0, falls to default and shows the
        // to-be-audited text, also in cCCCCCC. For example, a record with status 2 gets the
        // successful_withdrawals string.
        switch (item.getIntStatus()) {
            case -1:
                strState = AppContext.getContext().getResources().getString(R.string.cash_withdrawal_failure);
                helper.setTextColor(R.id.tv_withdrawals_state, AppContext.getContext().getResources().getColor(R.color.cFD085E));
                break;
            case 2:
                strState = AppContext.getContext().getResources().getString(R.string.successful_withdrawals);
                helper.setTextColor(R.id.tv_withdrawals_state, AppContext.getContext().getResources().getColor(R.color.cFFE239));
                break;
            case 1:
                strState = AppContext.getContext().getResources().getString(R.string.to_be_paid);
                helper.setTextColor(R.id.tv_withdrawals_state, AppContext.getContext().getResources().getColor(R.color.cCCCCCC));
                break;
            default:
                strState = AppContext.getContext().getResources().getString(R.string.to_be_audited);
                helper.setTextColor(R.id.tv_withdrawals_state, AppContext.getContext().getResources().getColor(R.color.cCCCCCC));
        }

        // Every branch assigns strState, so its empty starting value is never displayed.
        helper.setText(R.id.tv_withdrawals_state, strState);


    }

}
