/*
 * Shows one paged three-column grid of a user's productions or likes, chosen by the "show_type"
 * argument. loadPage sends each page request to the presenter, whose callbacks put the total into
 * the parent's tab title and pass the list to updateItems. A needReload flag makes onResume
 * reload. It is set by a target change or by draft and delete events, and cleared whenever a page
 * is applied. A publish event reloads at once. Only refreshable production lists react to events.
 */
package com.sysavik.user.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.bean.IVideoItemMedia;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;

import app.event.VideoListEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import paging.PageResult;

public class MyVideoListFragment extends BaseListRefreshFragment<IVideoItemMedia, MyVideoAdapter, MyVideoListPresenter> implements VideoListCountView {
    private String showType;
    private MyVideoAdapter adapter;
    private String targetId;
    private boolean enableRefresh;
    private TabTitleListener tabTitleListener;
    private boolean needReload = false;
    /**
     * Derived in initWithBundle as the inverse of enableRefresh and passed to the adapter.
     */
    private boolean isFromHomePage;


    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * paddingTop is stored under "height" and later used by adjustEmptyPadding as the container
     * height.
     */
    public static MyVideoListFragment newInstance(String showType, boolean enableRefresh, String targetId, int paddingTop) {
        MyVideoListFragment fragment = new MyVideoListFragment();
        Bundle args = new Bundle();
        args.putString("show_type", showType);
        args.putBoolean("list_enable_refresh", enableRefresh);
        args.putString("target_id", targetId);
        args.putInt("height", paddingTop);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * "like" loads likes; "production" and every other kind except "playback" load productions;
     * "playback" requests nothing.
     */
    private void loadData(String showType, int page) {
        switch (showType) {
            case "like":
                getPresenter().loadLikes(targetId, page);
                break;
            case "playback":

                break;
            case "production":
            default:
                getPresenter().loadProductions(targetId, page);
                break;
        }
    }

    private void adjustEmptyPadding() {
        int height = getArguments().getInt("height");

        NestedScrollView emptyNsv = getStatusView().findViewById(R.id.nsv_empty);
        NestedScrollView errorNsv = getStatusView().findViewById(R.id.nsv_network);
        NestedScrollView loadingNsv = getStatusView().findViewById(R.id.nsv_loading);

        // Places status content three eighths into the space left beside the d_258 size: with a
        // height of 1000 px and d_258 resolving to 600 px, padding is (1000 - 600) * 3 / 8 = 150
        // px; a smaller height gives negative padding.
        int emptyPaddingTop = (height - ScreenUtils.getDimensionPixelSize(R.dimen.d_258)) * 3 / 8;

        emptyNsv.setPadding(0, emptyPaddingTop, 0, 0);
        errorNsv.setPadding(0, emptyPaddingTop, 0, 0);
        loadingNsv.setPadding(0, emptyPaddingTop, 0, 0);
    }

    @Override
    public void onProductionLoaded(int page, PageResult<IVideoItemMedia> result) {
        // Updates the title only while attached and when a listener is set; a total of 12 formats
        // production_with_num with "12".
        if (getContext() != null && !TextUtils.isEmpty(String.format(getResources().getString(R.string.production_with_num), String.valueOf(result.getTotal()))) && tabTitleListener != null) {
            this.tabTitleListener.updateTabTitle(String.format(getResources().getString(R.string.production_with_num), String.valueOf(result.getTotal())), "production");
        }

        updateItems(page, result.getList());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView mStatusView) {
        // The custom layouts are registered before the base setup, and adjustEmptyPadding runs
        // last so it can find the scroll views inside them.
        mStatusView.setStatusLayout(2, R.layout.muti_empty_s);
        mStatusView.setStatusLayout(4, R.layout.muti_network_s);
        mStatusView.setStatusLayout(1, R.layout.muti_loading_s);
        super.onStatusViewReady(mStatusView);
        getStatusView().setStatusContent(2, 0, R.string.tiplayout_empty_video, 0);

        adjustEmptyPadding();
    }

    @Override
    public void onLikeLoaded(int page, PageResult<IVideoItemMedia> result) {
        if (getContext() != null && !TextUtils.isEmpty(String.format(getResources().getString(R.string.like_with_num), String.valueOf(result.getTotal()))) && tabTitleListener != null) {
            this.tabTitleListener.updateTabTitle(String.format(getResources().getString(R.string.like_with_num), String.valueOf(result.getTotal())), "like");
        }

        updateItems(page, result.getList());
    }

    @Override
    public void loadPage(int page) {
        loadData(showType, page);
    }

    public void updateTargetId(String targetId) {
        // Does nothing when no target was set yet or the id is unchanged. It loads nothing itself:
        // it shows the status registered with the loading layout and leaves fetching to onResume
        // through needReload.
        if (!TextUtils.isEmpty(this.targetId) && !TextUtils.equals(targetId, this.targetId)) {
            getRecyclerView().scrollToPosition(0);
            this.targetId = targetId;
            // The adapter is null until createAdapter has run.
            if (adapter != null) {
                adapter.updateTargetId(targetId);
            }
            needReload = true;
            showStatus(1);
        }
    }

    @Override
    protected MyVideoAdapter createAdapter() {
        adapter = new MyVideoAdapter(showType, targetId, isFromHomePage);
        return adapter;
    }

    @Override
    protected MyVideoListPresenter createPresenter() {
        return new MyVideoListPresenter();
    }


    public void fillListHeight() {
        ViewGroup.LayoutParams layoutParams = getRecyclerView().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getRecyclerView().setLayoutParams(layoutParams);
    }

    public void setTabTitleListener(TabTitleListener listener) {
        this.tabTitleListener = listener;
    }


    public interface TabTitleListener {
        void updateTabTitle(String title, String prefix);
    }

    @Override
    public void updateItems(int page, List<IVideoItemMedia> domains) {
        // Cleared on every applied page so a pending reload does not run again once data has
        // arrived.
        needReload = false;
        super.updateItems(page, domains);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoListEvent event) {
        // Like lists and non-refreshable lists, such as those on the home page, ignore every
        // event.
        if (!enableRefresh || !"production".equals(showType)) {
            return;
        }

        switch (event.action) {
            case "VIDEO_PUBLISH":
                reload();
                break;
            case "VIDEO_DRAFT":
            case "VIDEO_DELETE":
                // Draft and delete changes only wait for the next onResume.
                needReload = true;
                break;
            default:
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            reload();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Arguments are read before super.initWithBundle because createAdapter and loadData use
        // these fields.
        showType = getArguments().getString("show_type");
        targetId = getArguments().getString("target_id");
        enableRefresh = getArguments().getBoolean("list_enable_refresh");
        isFromHomePage = !enableRefresh;
        super.initWithBundle(bundle);
        // Runs after the base setup, which provides the recycler view and refresh layout used
        // here.
        fillListHeight();
        getRefreshLayout().setEnableRefresh(enableRefresh);
    }
}
