/*
 * Binds one session row of a nested list: a date heading, the air time and a statistic chosen by
 * record type.
 */
package com.sysavik.user.mine.record.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LiveCodeHistory;
import com.sysavik.user.R;

public class LiveRecordDetailAdapter extends BaseQuickAdapter<LiveCodeHistory, BaseViewHolder> {

    public LiveRecordDetailAdapter(String lastAdapterDetailDate, int recordType) {

        super(R.layout.user_item_live_record_detail);
        this.lastAdapterDetailDate = lastAdapterDetailDate;
        this.recordType = recordType;
    }

    private int recordType;

    private String lastAdapterDetailDate;


    /**
     * The date heading shows when a row's date differs from the one before it; for position 0, the
     * one before is the carried date. Example: with carried date D and rows dated D, D, E, the
     * headings are hidden, hidden, shown.
     */
    private boolean isShowDate(int position) {
        if (position == 0 && !getData().get(position).getDate().equals(lastAdapterDetailDate)) {
            return true;
        }
        return position != 0 && !getData().get(position).getDate().equals(getData().get(position - 1).getDate());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCodeHistory item) {
        if (isShowDate(helper.getAdapterPosition())) {
            helper.getView(R.id.lly_date).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lly_date).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_airtime, item.getTime());
        // Type 0 shows receptions; every other type shows total income.
        if (recordType == 0) {
            helper.setText(R.id.tv_stat, item.getStrReceptions());
        } else {
            helper.setText(R.id.tv_stat, item.getTotalsIncome());
        }


    }
}
