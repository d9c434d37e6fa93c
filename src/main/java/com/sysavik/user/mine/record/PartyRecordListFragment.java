/*
 * Follows the same paging flow as the live list, but for record type 1. Both adapter and presenter
 * get 1, so rows show income rather than receptions, and taps open details of type 1.
 * onHistoryLoaded stores the total and feeds updateItems a list that is never null. Page 0 resets
 * the data and stops the refresh, while other pages append.
 */
package com.sysavik.user.mine.record;

import com.sysavik.lib_common.bean.LiveCodeHistoryResponse;
import com.sysavik.lib_common.bean.LiveCodeItem;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;
import com.sysavik.user.mine.record.adapter.LiveRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class PartyRecordListFragment extends BaseListRefreshFragment<LiveCodeItem, LiveRecordAdapter, LiveRecordPresenter> implements RecordListView {

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // status 2 is the empty state
        statusView.setStatusContent(2, R.drawable.ph_empty,
                R.string.tiplayout_empty_live, 0);
        statusView.setBackgroundColor(getResources().getColor(com.sysavik.lib_showme.R.color.c161823));
    }

    @Override
    protected LiveRecordAdapter createAdapter() {
        return new LiveRecordAdapter(1);
    }

    @Override
    protected LiveRecordPresenter createPresenter() {
        return new LiveRecordPresenter(1);
    }

    private int totalCount;
    @Override
    public void updateItems(int page, List<LiveCodeItem> items) {
        // 0: content, 2: empty
        showStatus(0);
        this.page = page;
        if (page == 0) {
            if (items.isEmpty()) {
                // An empty first page switches from content to the empty state set up in
                // onStatusViewReady; the refresh still finishes and the adapter is still reset
                // with the empty list.
                showStatus(2);
            }
            getRefreshLayout().finishRefresh(500);
            getAdapter().setNewData(items);

            // Turns load-more off when the first page doesn't fill the RecyclerView, so a short
            // list never asks for page 1.
            getAdapter().disableLoadMoreIfNotFullPage(getRecyclerView());
        } else {
            if (getPresenter().getPageSize() == 0) {
                getAdapter().loadMoreEnd();
            } else {
                getAdapter().addData(items);
                getAdapter().loadMoreComplete();
                // For 21 records, (21 - 1) / 20 = 1, so page 1 is the last and load-more ends
                // there.
                if (page >= (totalCount - 1) / getPresenter().getPageSize()) {
                    getAdapter().loadMoreEnd();
                }
            }

        }
    }

    @Override
    public void onHistoryLoaded(int page, LiveCodeHistoryResponse response) {
        totalCount = response.getTotal();
        updateItems(page, response.getItems() == null ? new ArrayList<>() : response.getItems());
    }

}
