/*
 * Base fragment for a paged recommend list in a two-column grid under a pull-to-refresh layout.
 * Subclasses supply the adapter, the exposure helper and loadPage. A pull or a first load resets
 * the page index to 0, a load-more increments it after a one-second delay, and onPageLoaded turns
 * load-more off once the index reaches the maximum reported by the subclass. A subscriber also
 * runs a one-time pull-down guide on the first tab, driven by a one-second interval task named
 * GUIDE that fires only while the fragment is resumed and the list has items.
 */
package com.sysavik.module_main.home.recommend.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sysavik.lib_common.util.NetworkUtils;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.service.TaskQueue;
import com.sysavik.lib_showme.view.widget.refresh.HomeRefreshHeaderView;
import com.sysavik.module_main.R;
import com.sysavik.module_main.main.task.EventForwarder;

import sensor.ExposureCache;
import log.Logger;
import org.greenrobot.eventbus.Subscribe;
import app.rx.DelayedTaskManager;
import ui.toast.ToastUtils2;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecommendFragment<P extends BasePresenter> extends BaseUIFragment<P> {
    protected String refId;
    protected String showCaseTitle;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private HomeRefreshHeaderView refreshHeaderView;
    /**
     * True between onResume and onPause. The guide ticks and finishGuide read it to decide whether
     * the guide may run or counts as seen.
     */
    private boolean visibleToUser;
    private RecyclerView.Adapter adapter;

    /**
     * Index 0 means the first page. Only the delayed load-more runnable increments it, and
     * refreshData sets it back to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 30;

    /**
     * Set by onPageLoaded. Load-more requests stop once pageIndex reaches this value.
     */
    private int maxPageIndex = 0;

    private ValueAnimator guideAnimator;

    private RecommendExposureHelper exposureHelper;

    /**
     * Assigns 0 and returns the assigned value.
     */
    private int resetPageIndex() {
        return pageIndex = 0;
    }

    private void onEmptyRetry(View v) {
        loadFirstPage();
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // Makes onEmptyRetry the retry action of status 2, the status RecommendListFragment shows
        // when the first page comes back empty.
        getStatusView().setStatusDetails(
                2,
                0,
                0, 0,
                this::onEmptyRetry);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    protected RecommendExposureHelper getExposureHelper() {
        return exposureHelper;
    }

    protected int getPageSize() {
        return pageSize;
    }

    public boolean isFirstPage() {
        return pageIndex == 0;
    }

    @Override
    public void loadData() {
        super.loadData();
        loadFirstPage();
    }

    /**
     * Always reloads page 0 at the current page size, dropping any load-more progress.
     */
    public void refreshData() {
        resetPageIndex();
        loadPage(pageIndex, getPageSize());
    }

    public void setLoadMoreEnabled(boolean enable) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableLoadMore(enable);
        }
    }

    /**
     * Stores the argument as the last page index. For example, with a maximum of 3 and pageIndex
     * 1, load-more stays on, and after two more loads pageIndex is 3 and load-more turns off.
     */
    public void onPageLoaded(int maxPageIndex) {
        finishRefresh();
        this.maxPageIndex = maxPageIndex;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        showStatus(0);
        // Uses <= so that a maximum of 0 on the first page turns load-more off at once.
        if (maxPageIndex <= pageIndex) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }

    /**
     * Clears the header's auto-refresh flag before finishing, so the next onRefresh is not cut
     * short as an auto refresh. refreshHeaderView is created in initWithBundle, so this must not
     * run with a bound layout before that.
     */
    protected void finishRefreshAndLoad() {
        if (mSmartRefreshLayout != null) {
            refreshHeaderView.setAutoRefresh(false);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    protected void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            refreshHeaderView.setAutoRefresh(false);
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Status 1 is shown only when shouldShowLoading allows it, with a fixed background colour set
     * first. The data request itself always goes out.
     */
    public void loadFirstPage() {
        if (shouldShowLoading()) {
            getStatusView().setBackgroundColor(getResources().getColor(R.color.c0E0F1A));
            showStatus(1);
        }
        refreshData();
    }

    protected abstract void loadPage(int pageIndex, int pageSize);

    protected boolean shouldShowLoading() {
        return true;
    }

    protected abstract RecommendExposureHelper createExposureHelper();

    protected abstract RecyclerView.Adapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_home_recommend;
    }

    /**
     * The exposure helper, the GUIDE interval and the animator are stopped before super tears the
     * view down, so no pending guide tick or animation frame touches a released view.
     */
    @Override
    public void onDestroyView() {
        if (exposureHelper != null) {
            exposureHelper.stopExposure(mRecyclerView);
        }
        ExposureCache.getInstance().release(refId);
        DelayedTaskManager.getInstance().cancelTask("GUIDE");
        if (guideAnimator != null) {
            guideAnimator.cancel();
        }
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        visibleToUser = false;
        Logger.log(" guide onPause isVisible=>" + visibleToUser);
        super.onPause();
    }

    @Override
    public void onResume() {
        visibleToUser = true;
        Logger.log(" guide onResume isVisible=>" + visibleToUser);
        super.onResume();
    }


    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        //添加到队列中
        TaskQueue.getInstance().enqueue(new EventForwarder());

        // Two columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // A null adapter leaves the list without one. The guide tick later calls
        // adapter.getItemCount() and relies on a non-null adapter.
        adapter = createAdapter();
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }
        refreshHeaderView = new HomeRefreshHeaderView(getContext());
        mSmartRefreshLayout.setRefreshHeader(refreshHeaderView);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ignores refresh callbacks that arrive after the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                if (NetworkUtils.isConnected(getContext())) {
                    // The guide's own autoRefresh lands here. Finishing at once keeps the guide
                    // animation from triggering a data reload.
                    if (refreshHeaderView.isShowGuideRefresh()) {
                        mSmartRefreshLayout.finishRefresh();
                        return;
                    }
                    // An auto refresh is closed after 500 ms without reloading. A manual pull
                    // falls through to refreshData.
                    if (refreshHeaderView.isAutoRefresh()) {
                        mSmartRefreshLayout.finishRefresh(500);
                        return;
                    }
                    refreshData();
                } else {
                    ToastUtils2.show(getString(R.string.network_error));
                    BaseRecommendFragment.this.finishRefresh();
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Past the last page the callback returns without finishing load-more, which
                // onPageLoaded already turned off.
                if (pageIndex >= maxPageIndex) {
                    return;
                }
                // pageIndex is incremented only when the delayed runnable runs, so repeated
                // triggers within the second each advance it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(++pageIndex, getPageSize());
                    }
                }, 1000L);
            }
        });
        mSmartRefreshLayout.setFocusableInTouchMode(true);
        // createExposureHelper must not return null, because registerExposure is called on the
        // result unconditionally.
        exposureHelper = createExposureHelper();
        exposureHelper.registerExposure(mRecyclerView);
    }

    /**
     * Runs only for the fragment whose index argument is 0; the others return without calling
     * finisher.finish. Once the preference flag is set, the task is finished at once; otherwise a
     * one-second GUIDE interval is scheduled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRefreshGuide(TaskQueue.Finisher finisher) {
        if (getArguments().getInt("index") != 0) {
            return;
        }
        //本地引导只显示一次
        if (PrefUtils.getBoolean("RECOMMEND_REFRESH", false)) {
            finisher.finish();
            return;
        }
        //执行刷新动作
        final DelayedTaskManager.TickListener listener = new DelayedTaskManager.TickListener() {
            @Override
            public void onTick(long tick, boolean finished) {
                Logger.log(" guide Interval isVisible=>" + visibleToUser);
                //页面可见
                if (adapter.getItemCount() <= 0 || !visibleToUser) {
                    return;
                }
                Logger.log("start guide");
                // Cancels the interval first, so one scheduling plays the guide at most once.
                DelayedTaskManager.getInstance().cancelTask("GUIDE");
                refreshHeaderView.setShowGuideRefresh(true);
                // No delay, a 500 ms pull and the full drag rate. The rebound is slowed to 500 ms
                // for the guide, and finishGuide puts it back to 250.
                mSmartRefreshLayout.autoRefresh(0, 500, 1f);
                mSmartRefreshLayout.setReboundDuration(500);
                //动画效果
                guideAnimator = ValueAnimator.ofArgb(
                        ScreenUtils.getColor(R.color.c30ffffff),
                        ScreenUtils.getColor(R.color.cFFE239));
                guideAnimator.setDuration(500);
                guideAnimator.addUpdateListener((animation) -> updateTipColor(animation));
                mSmartRefreshLayout.postDelayed(() -> {
                    // Skips the animation if the view was destroyed during the delay.
                    if (getView() != null) {
                        guideAnimator.start();
                    }
                }, 500);
                mSmartRefreshLayout.postDelayed(() -> {
                    if (getView() != null) {
                        guideAnimator.reverse();
                    }
                }, 2000);
                //结束引导任务
                mSmartRefreshLayout.postDelayed(() -> finishGuide(finisher), 3000);
            }

            private void updateTipColor(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                refreshHeaderView.setTipColor(animatedValue);
            }

            // Checks visibility again after the guide has played, so a guide the user did not see
            // is not marked as shown.
            private void finishGuide(TaskQueue.Finisher finisher) {
                // With the view gone the task is ended, so the queue is not blocked; the guide
                // is queued again when the view is created again.
                if (getView() == null) {
                    finisher.finish();
                    return;
                }
                refreshHeaderView.setShowGuideRefresh(false);
                // Only a visible finish sets the RECOMMEND_REFRESH flag, so the guide never plays
                // again once it has been seen.
                if (visibleToUser) {
                    mSmartRefreshLayout.setReboundDuration(250);
                    PrefUtils.putBoolean("RECOMMEND_REFRESH", true);
                    finisher.finish();
                    Logger.log("guide success");
                    return;
                }
                Logger.log("guide false");
                // Schedules a fresh GUIDE interval with the same finisher, so the guide retries
                // when the fragment is next resumed.
                showRefreshGuide(finisher);
            }
        };
        // The GUIDE name is the key that both cancelTask calls use to stop this interval.
        DelayedTaskManager.getInstance().scheduleInterval("GUIDE", 1L, TimeUnit.SECONDS, listener);
    }
}
