/*
 * Shows a presenter-paged list in a pull-to-refresh RecyclerView for an activity. initWithBundle
 * builds the adapter from createAdapter and wires pull refresh and the adapter's load-more footer,
 * then initData3 calls reload, which asks the presenter for page 0. The presenter answers through
 * updateItems or showErrorStatus. updateItems replaces the data on page 0, appends it on later
 * pages, and ends load-more when a page comes back shorter than the presenter's page size. The
 * page field holds the last page delivered, so loadNextPage asks for the one after it.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.baseview.BaseUIActivity;
import com.sysavik.lib_common.view.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

import list.ItemListPresenter;
import list.ItemListView;
import loadmore.DefaultLoadMoreView;

public abstract class BaseListRefreshActivity<T, A extends BaseQuickAdapter<T, BaseViewHolder>, P extends ItemListPresenter> extends BaseUIActivity<P> implements ItemListView<T> {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    
    private A mAdapter;

    /**
     * Last page index passed to updateItems; loadNextPage asks for page + 1 from it.
     */
    public int page;

    private void onErrorViewClick(View view) {
        reload();
    }

    private void onEmptyViewClick(View view) {
        reload();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    /** A pull refresh: reloads from page 0 unless a subclass refreshes otherwise. */
    public void onRefresh() {
        startRefresh();
    }

    /** Reloads the list from page 0. */
    public void startRefresh() {
        reload();
    }

    /** Called once page 0 has arrived and the pull refresh has ended. */
    public void onRefreshFinish() {
    }

    public A getAdapter() {
        return mAdapter;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mLayoutRefresh;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Override to use another layout manager; it is called from initWithBundle once the
     * RecyclerView is bound.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mRecyclerView.getContext());
    }

    public void loadPage(int page) {
        getPresenter().loadPage(page);
    }

    public void loadNextPage() {
        loadPage(page + 1);
    }

    public void reload() {
        // status 1: loading, shown only while the list is still empty
        if (mAdapter != null && mAdapter.getData().size() == 0)
            showStatus(1);
        loadPage(0);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // status 4: error, status 2: empty
        statusView.setRetryListener(4, this::onErrorViewClick);
        statusView.setRetryListener(2, this::onEmptyViewClick);
    }

    @Override
    public void updateItems(int page, List<T> items) {
        showStatus(0);
        // A failed later page does not reach this line, so page keeps the last success and a
        // footer retry asks for the same next page again.
        this.page = page;
        if (page == 0) {
            // A null first page becomes an empty list, so setNewData and the size check below work
            // on a real list.
            if (items == null)
                items = new ArrayList<>();
            if (items.isEmpty())
                showStatus(2);
            // Ends the pull animation after a 500 ms delay.
            mLayoutRefresh.finishRefresh(500);
            mAdapter.setNewData(items);
            onRefreshFinish();

            // A first page shorter than getPageSize() ends load-more, so the footer stops
            // requesting further pages.
            if (items.size() < getPresenter().getPageSize()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // A page size of 0 ends load-more on any later page without adding the delivered
            // items.
            if (getPresenter().getPageSize() == 0) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(items);
                mAdapter.loadMoreComplete();

                // Example: with a page size of 20, a page of 20 keeps the footer active for page +
                // 1, while a page of 7 ends it.
                if (items.size() < getPresenter().getPageSize())
                    mAdapter.loadMoreEnd();
            }
        }
    }

    protected abstract A createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_refresh_list;
    }

    @Override
    public void initData3() {
        super.initData3();
        reload();
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mLayoutRefresh.setEnableRefresh(true);
        // Load-more in the refresh layout stays off because paging runs through the adapter's
        // footer set up below.
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnRefreshListener(this::onPullRefresh);
        mAdapter.setLoadMoreView(new DefaultLoadMoreView());
        // The footer calls loadNextPage when it scrolls into view in this RecyclerView.
        mAdapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
    }

    @Override
    public void showErrorStatus() {
        mLayoutRefresh.finishRefresh(500);
        // With no items, error status 4 fills the screen and its retry reloads; otherwise the
        // footer shows the failure and keeps the loaded items.
        if (mAdapter.getData().isEmpty())
            showStatus(4);
        else
            mAdapter.loadMoreFail();
    }
}
