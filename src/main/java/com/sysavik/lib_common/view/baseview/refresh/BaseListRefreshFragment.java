/*
 * Shows a presenter-paged list in a pull-to-refresh RecyclerView for a fragment. initWithBundle
 * creates the adapter and wires pull refresh and the load-more footer, loadData triggers the first
 * reload of page 0, and the presenter answers with updateItems or showErrorStatus. Unlike the
 * activity, a pull refresh goes straight to reload and a null first page is handed to the adapter
 * as is. A registered LoadSuccessListener hears of each page that is applied. Both callbacks
 * return early once the refresh layout is no longer bound.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;

import java.util.List;

import com.sysavik.lib_common.util.ListUtils;

import list.ItemListPresenter;
import list.ItemListView;
import loadmore.DefaultLoadMoreView;

public abstract class BaseListRefreshFragment<T, A extends BaseQuickAdapter<T, BaseViewHolder>, P extends ItemListPresenter> extends BaseUIFragment<P> implements ItemListView<T> {
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.view_webp_area)
    public RoundCornerRelativeLayout mLayoutPlayArea;
    /**
     * Created in initWithBundle and null before it, which reload checks for.
     */
    public A adapter;
    public int page;

    /**
     * Lets a host learn that updateItems has applied a page; it is not called on errors.
     */
    public interface LoadSuccessListener {
        void onLoadSuccess();
    }

    private LoadSuccessListener loadSuccessListener;

    private void onErrorViewClick(View view) {
        reload();
    }

    private void onEmptyViewClick(View view) {
        reload();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mRecyclerView.getContext());
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // status 4: error, status 2: empty
        statusView.setRetryListener(4, this::onErrorViewClick);
        statusView.setRetryListener(2, this::onEmptyViewClick);
    }

    public void loadPage(int page) {
        getPresenter().loadPage(page);
    }

    public void loadNextPage() {
        loadPage(page + 1);
    }

    public void reload() {
        // status 1: loading, shown only while the list is still empty
        if (adapter != null && adapter.getData().size() == 0)
            showStatus(1);
        loadPage(0);
    }

    @Override
    public void loadData() {
        super.loadData();
        reload();
    }

    protected abstract A createAdapter();

    @Override
    public void updateItems(int page, List<T> items) {
        // The bound views are nulled on unbind, so a presenter answering after that is recorded to
        // Crashlytics and ignored.
        if (mLayoutRefresh == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("mLayoutRefresh is null"));
            return;
        }
        showStatus(0);
        this.page = page;
        if (page == 0) {
            // An empty first page switches to the empty status 2 while the list is still passed to
            // the adapter.
            if (ListUtils.isEmpty(items)) {
                showStatus(2);
            }
            mLayoutRefresh.finishRefresh(500);
            adapter.setNewData(items);

            // A null page counts as size 0, so with a page size of 20 a first page of 5 items or
            // null ends load-more at once.
            if ((items == null ? 0 : items.size()) < getPresenter().getPageSize()) {
                adapter.loadMoreEnd();
            }
        } else {
            // On a later page, a page size of 0 ends load-more without adding items.
            if (getPresenter().getPageSize() == 0) {
                adapter.loadMoreEnd();
            } else {
                // Only non-empty pages are appended; loadMoreComplete still runs so the footer
                // leaves its loading state.
                if (!ListUtils.isEmpty(items)) {
                    adapter.addData(items);
                }
                adapter.loadMoreComplete();
                if ((items == null ? 0 : items.size()) < getPresenter().getPageSize())
                    adapter.loadMoreEnd();
            }
        }
        // Runs only after a page is applied, not after the early return above or from
        // showErrorStatus.
        if (loadSuccessListener != null) {
            loadSuccessListener.onLoadSuccess();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_refresh_list;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        this.adapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(adapter);
        mLayoutRefresh.setEnableRefresh(true);
        // Load-more in the refresh layout stays off because paging runs through the adapter's
        // footer.
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnRefreshListener(this::onPullRefresh);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
    }

    /**
     * Only one listener is kept; a later call replaces it and null removes it.
     */
    public void setLoadSuccessListener(LoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
    }

    public A getAdapter() {
        return adapter;
    }

    @Override
    public void showErrorStatus() {
        // Nothing is updated once the views are unbound.
        if (mLayoutRefresh == null)
            return;
        mLayoutRefresh.finishRefresh(500);
        // Error status 4 replaces only an empty list; with items present, the footer marks the
        // load as failed and its retry asks for page + 1 again.
        if (adapter.getData().isEmpty())
            showStatus(4);
        else
            adapter.loadMoreFail();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mLayoutRefresh;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
