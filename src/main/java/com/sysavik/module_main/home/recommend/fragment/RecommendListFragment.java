/*
 * Recommend list screen for one refId. The presenter loads a block of top groups, cached here, and
 * pages of groups. The first page is shown as the cached top groups followed by the page, and
 * later pages are appended. Exposure reporting is switched on only while the fragment is both
 * resumed and visible to the user, and is recomputed on each visibility callback, lifecycle
 * callback and tab click. Event-bus subscribers trigger a reload on RefreshEvent and a
 * cached-exposure report on a matching ExposureEvent.
 */
package com.sysavik.module_main.home.recommend.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.module_main.home.recommend.adapter.RecommendOuterAdapter;

import event.ExposureEvent;
import event.RefreshEvent;
import event.TabClickEvent;
import live.LiveGroup;
import live.LiveGroupPage;
import log.Logger;
import recommendlist.RecommendListPresenter;
import recommendlist.RecommendListView;
import org.greenrobot.eventbus.Subscribe;
import maintab.TabManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/recommend/fragment")
public class RecommendListFragment extends BaseRecommendFragment<RecommendListPresenter> implements RecommendListView {

    RecommendOuterAdapter outerAdapter;

    /**
     * Top groups from onTopGroupsLoaded. They are placed ahead of every first page, and they keep
     * a first page with no groups off the empty status.
     */
    List<LiveGroup> cachedItems = new ArrayList<>();

    /**
     * Exposure is enabled only when both flags are true. Each callback updates one flag and then
     * recomputes.
     */
    boolean userVisible;
    boolean resumed;

    /**
     * Reads the argument lazily and keeps it in the inherited field, which onDestroyView and
     * createExposureHelper also use.
     */
    private String getRefId() {
        if (TextUtils.isEmpty(refId)) {
            refId = getArguments().getString("refId");
        }
        return refId;
    }

    private String getShowCaseTitle() {
        if (TextUtils.isEmpty(showCaseTitle)) {
            showCaseTitle = getArguments().getString("show_case_title");
        }
        return showCaseTitle;
    }

    private void updateExposure(boolean visible) {
        if (getExposureHelper() != null) {
            getExposureHelper().setPageVisible(mRecyclerView, visible);
        }
    }

    @Override
    public void onLoadComplete() {
        finishRefreshAndLoad();
        showStatus(0);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        statusView.setRetryListener(2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatus(1);
                refreshData();
            }
        });
        statusView.setRetryListener(4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatus(1);
                refreshData();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        // Calls both lazy getters, so refId and showCaseTitle are filled before
        // createExposureHelper reads the raw fields, since initWithBundle calls createAdapter
        // first.
        return outerAdapter = new RecommendOuterAdapter(getShowCaseTitle(), getRefId());
    }

    @Override
    protected RecommendExposureHelper createExposureHelper() {
        return new RecommendExposureHelper(refId, showCaseTitle);
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize) {
        if (isFirstPage()) {
            getPresenter().requestFirstPage();
        } else if (pageIndex != 0) {
            getPresenter().requestPage(pageIndex, pageSize);
        }
    }

    @Override
    public void onLoadFailed() {
        finishRefreshAndLoad();
        showStatus(4);
    }

    @Override
    protected RecommendListPresenter createPresenter() {
        return new RecommendListPresenter(getRefId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExposure(ExposureEvent event) {
        // Reports only for events whose refId equals this fragment's non-empty refId.
        if (!TextUtils.isEmpty(getRefId()) && TextUtils.equals(event.refId, getRefId())) {
            if (getExposureHelper() != null) {
                getExposureHelper().reportCachedExposures();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.log(hashCode() + "onHiddenChanged" + hidden);
        super.onHiddenChanged(hidden);
        userVisible = !hidden;
        updateExposure(userVisible && resumed);
    }

    @Override
    public void onPause() {
        Logger.log(hashCode() + "onPause");
        super.onPause();
        resumed = false;
        updateExposure(userVisible && resumed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        if (!TextUtils.isEmpty(getRefId())) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        Logger.log(hashCode() + "onResume");
        super.onResume();
        resumed = true;
        updateExposure(userVisible && resumed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        // The tab click alone decides: exposure is on when tab 0 is current, whatever the resumed
        // and visible flags say.
        updateExposure(TabManager.getInstance().getCurrentTab() == 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log(hashCode() + "isVisibleToUser" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        updateExposure(userVisible && resumed);
    }

    @Override
    public void onGroupsLoaded(LiveGroupPage liveGroupPage) {
        // Drops results that arrive after the fragment is detached.
        if (getContext() == null) return;
        // The empty status needs all three conditions. A first page with no groups but cached top
        // groups still shows the cache.
        if ((liveGroupPage.getGroups() == null || liveGroupPage.getGroups().size() == 0)
                && isFirstPage() && cachedItems.isEmpty()) {
            //首次加载 数据为空
            showStatus(2);
        } else {
            if (isFirstPage()) {
                List<LiveGroup> items = new ArrayList<>();
                items.addAll(cachedItems);
                if (liveGroupPage.getGroups() != null) {
                    items.addAll(liveGroupPage.getGroups());
                }
                if (outerAdapter != null) {
                    if (getExposureHelper() != null) {
                        // The helper is unregistered before the first-page data is replaced.
                        getExposureHelper().unregisterExposure(mRecyclerView);
                    }
                    outerAdapter.setNewData(items);
                }
            } else if (outerAdapter != null && liveGroupPage.getGroups() != null) {
                outerAdapter.addData(liveGroupPage.getGroups());
            }
            // The page's page-size value is what the base class stores as its last page index.
            super.onPageLoaded(liveGroupPage.getPageSize());
        }
    }

    @Override
    public void onTopGroupsLoaded(LiveGroupPage liveGroupPage) {
        if (getContext() == null) return;
        // Replaces, not appends, so repeated loads never duplicate top groups. A null list leaves
        // the cache empty.
        cachedItems.clear();
        if (liveGroupPage.getGroups() == null) {
            cachedItems.addAll(new ArrayList<>());
        } else {
            cachedItems.addAll(liveGroupPage.getGroups());
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }
}
