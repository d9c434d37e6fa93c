/*
 * Turns bean detail records into list rows that show a signed amount, a channel, a time and a
 * date. A row shows its date header only when its formatted date differs from the row before it,
 * so records from the same day sit under one header.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.BalanceEleBeanDetail;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.user.R;

public class BalanceEleBeanDetailAdapter extends BaseQuickAdapter<BalanceEleBeanDetail, BaseViewHolder> {

    private int mShowType;

    public BalanceEleBeanDetailAdapter(int showType) {
        super(R.layout.user_item_balance_ele_bean);
        this.mShowType = showType;
    }

    /**
     * Compares the formatted dates of this row and the previous one, and position 0 always shows
     * its header; for example, two records on the same day give equal strings, so the second row
     * hides its header.
     */
    private boolean isShowDate(int position) {
        if (position == 0) {
            return true;
        }
        String preGroupDate = DateUtils3.formatDate(getData().get(position - 1).getTime());
        String groupDate = DateUtils3.formatDate(getData().get(position).getTime());
        return !groupDate.equals(preGroupDate);
    }

    
    @Override
    protected void convert(BaseViewHolder helper, BalanceEleBeanDetail item) {
        if (isShowDate(helper.getAdapterPosition())) {
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        
        // Type 1 gets a plus sign and every other type a minus sign before the formatted amount.
        helper.setText(R.id.tv_amount, ((item.getType() == 1) ? "+" : "-") + NumberFormatUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.tv_uses, item.getChannel());
        helper.setText(R.id.tv_time, DateUtils3.formatTime(item.getTime()));
        // The date text is set on every row, even when that view is hidden.
        helper.setText(R.id.tv_date, DateUtils3.formatDate(item.getTime()));
    }
}
