/*
 * Binds each month-level record item: a top divider hidden on the first row, an optional month
 * summary header and a nested list of individual sessions. The header decision is made once and
 * stored on the item, so rebinding after scrolling reuses it. The nested adapter gets the last
 * session date of the previous row, which lets it skip a date heading that would repeat across the
 * row boundary. Its clicks open the detail page with this adapter's record type.
 */
package com.sysavik.user.mine.record.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LiveCodeHistory;
import com.sysavik.lib_common.bean.LiveCodeItem;
import com.sysavik.user.R;

import activity.AppContext;

public class LiveRecordAdapter extends BaseQuickAdapter<LiveCodeItem, BaseViewHolder> {

    public LiveRecordAdapter(int recordType) {
        super(R.layout.user_item_live_record);
        this.recordType = recordType;
    }

    /**
     * Passed to every nested adapter and to the detail launch; 0 shows receptions, other values
     * show income.
     */
    int recordType;

    @Override
    protected void convert(BaseViewHolder helper, LiveCodeItem item) {
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        /**
         * 是否显示当月的统计信息
         */
        // -1: not decided yet, 1: show, 0: hide
        LinearLayout headViewLayout = helper.getView(R.id.lly_head);
        // Decided once per item and cached: the header shows unless an earlier loaded item has the
        // same month and year, or either summary is null.
        if (item.getNeedShowSummary() == -1) {
            item.setNeedShowSummary(1);
            headViewLayout.setVisibility(View.VISIBLE);
            // Any item not skipped by the continue hides this header; only the first same-month
            // item keeps it.
            boolean passedItem = false;
            // Example: A and B share a month and C is in the next month. For A, the loop continues
            // on A itself, and on B and C once passedItem is set, so A's header shows. For B, A
            // comes earlier and has the same month, so B's header hides.
            for (LiveCodeItem itemT : getData()) {
                if (itemT == item) {
                    passedItem = true;
                }
                if (itemT.getSummary() != null && item.getSummary() != null) {
                    if (itemT == item || passedItem || itemT.getSummary().getMonth() != item.getSummary().getMonth() || itemT.getSummary().getYear() != item.getSummary().getYear()) {
                        continue;
                    }
                }
                headViewLayout.setVisibility(View.GONE);
                item.setNeedShowSummary(0);
            }
        }
        if (item.getNeedShowSummary() == 1) {
            headViewLayout.setVisibility(View.VISIBLE);
            if (headViewLayout.getVisibility() == View.VISIBLE) {
                if(item.getSummary()!=null) {
                    helper.setText(R.id.tv_month, item.getSummary().getStrMonthWithUnit());
                    helper.setText(R.id.tv_total_duration, item.getSummary().getStrTotalDuration());
                    helper.setText(R.id.tv_effective_days, String.valueOf(item.getSummary().getValidDays()));
                }
            }
        } else if (item.getNeedShowSummary() == 0) {
            headViewLayout.setVisibility(View.GONE);
        }

        RecyclerView recordDetailListView = helper.getView(R.id.rv_record);
        recordDetailListView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
        String lastAdapterDetailDate = "";
        // No previous row, or one without sessions, leaves the carried date empty.
        if (helper.getAdapterPosition() == 0 ||
                getData().get(helper.getAdapterPosition() - 1) == null ||
                getData().get(helper.getAdapterPosition() - 1).getHistories() == null ||
                getData().get(helper.getAdapterPosition() - 1).getHistories().size() == 0) {
            //如果上一层的Adapter 就检测不到任何值。
            lastAdapterDetailDate = "";
        } else {
            // Last session of the previous row; this row's first session is compared with its
            // date.
            int lastAdapterDetailIndex = getData().get(helper.getAdapterPosition() - 1).getHistories().size() - 1;
            lastAdapterDetailDate = getData().get(helper.getAdapterPosition() - 1).getHistories().get(lastAdapterDetailIndex).getDate();
        }
        // A new nested adapter and listener are made on every bind; the listener keeps this item
        // so that click positions map to its histories.
        BaseQuickAdapter<LiveCodeHistory, BaseViewHolder> detailAdapter = new LiveRecordDetailAdapter(lastAdapterDetailDate, recordType);

        detailAdapter.setOnItemClickListener(new LiveRecordAdapter$1(this, item));
        recordDetailListView.setAdapter(detailAdapter);
        detailAdapter.setNewData(item.getHistories());

    }
}
