/*
 * Renders balance records for one show type. Each row shows an amount prefixed by the record
 * type's CashFlow description, a usage label and a time, plus a date header whenever the day
 * changes.
 */
package com.sysavik.user.mine.account.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.BalanceDetail;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.user.R;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetail, BaseViewHolder> {
    private String mShowType;

    public BalanceDetailAdapter(String showType) {
        super(R.layout.user_item_balance);
        this.mShowType = showType;
    }

    /**
     * INCOME maps to 0 and OUTCOME to 1 in TransactionLabels.getLabel, and any other show type
     * gives an empty label. mShowType must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String getUsesDes(String transactionChannel, String channel) {
        switch (this.mShowType) {
            case "INCOME":
                return app.profile.TransactionLabels.getLabel(transactionChannel, 0, channel);
            case "OUTCOME":
                return app.profile.TransactionLabels.getLabel(transactionChannel, 1, channel);
            default:
                return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BalanceDetail balanceDetail) {
        if (isShowDate(baseViewHolder.getAdapterPosition())) {
            baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_amount, app.profile.CashFlow.getInstance(balanceDetail.getType()).getDescription() + NumberFormatUtils.format(balanceDetail.getAmount()));
        baseViewHolder.setText(R.id.tv_uses, getUsesDes(balanceDetail.getTransactionChannel(), balanceDetail.getChannel()));
        baseViewHolder.setText(R.id.tv_time, DateUtils3.formatTime(balanceDetail.getCreatedDate()));
        // The date text is set on every bind, even while hidden, so a recycled row shows the right
        // date once made visible.
        baseViewHolder.setText(R.id.tv_date, DateUtils3.formatDate(balanceDetail.getCreatedDate()));
    }

    // The date header is shown for the first item and whenever the day changes.
    private boolean isShowDate(int position) {
        boolean showDate = true;
        if (position == 0) {
            return true;
        }
        // Compares the formatted day of this record with the one before it. For records at 09:00
        // and 18:00 on the same day, only the first shows the header. Grouping works only if the
        // data arrives sorted by date.
        if (DateUtils3.formatDate(getData().get(position).getCreatedDate()).equals(DateUtils3.formatDate(getData().get(position - 1).getCreatedDate()))) {
            showDate = false;
        }
        return showDate;
    }
}
