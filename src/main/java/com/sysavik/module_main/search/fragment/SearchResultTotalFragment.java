/*
 * Shows a combined search result of streamers, live shows and moment posts using the card views of
 * AbstractMultiListFragment. A SearchResponse arrives either as a serialized argument from
 * newInstance, bound in initWithBundle, or later through setResponse; both paths go through
 * bindResponse. bindResponse chooses the empty status or binds each section. initContent attaches
 * one listener per panel, and each listener only posts a TabSwitchEvent. Refresh is disabled.
 */
package com.sysavik.module_main.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.view.fragment.abstractf.AbstractMultiListFragment;
import com.sysavik.module_main.R;

public class SearchResultTotalFragment extends AbstractMultiListFragment {

    /**
     * Holds the response last given by the arguments or by setResponse.
     */
    private SearchResponse searchResponse;

    public static SearchResultTotalFragment newInstance(SearchResponse response) {
        SearchResultTotalFragment fragment = new SearchResultTotalFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in initWithBundle.
        args.putSerializable("KEY_SEARCH_RESULT", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        // Status 2 gets the empty-search picture and text; bindResponse shows it when there is
        // nothing to list.
        getStatusView().setStatusContent(2,
                R.drawable.ph_empty,
                R.string.tiplayout_empty_search,
                0);
        getStatusView()
                .setBackgroundColor(Color.TRANSPARENT);
        // Statuses 2, 3 and 4 are made transparent, matching the transparent fragment background.
        getStatusView()
                .setStatusBackground(2, com.sysavik.lib_showme.R.color.transparent);
        getStatusView()
                .setStatusBackground(3, com.sysavik.lib_showme.R.color.transparent);
        getStatusView()
                .setStatusBackground(4, com.sysavik.lib_showme.R.color.transparent);
    }

    @Override
    protected void initContent() {
        // Panel-to-event mapping: streamer extension posts index 1, short-video extension 0, live
        // extension 2, moment "more" 3.
        initUserPanelClick();
        initSecondPanelClick();
        initLivePanelClick();
        initMomentMoreClick();
    }

    private void bindResponse(SearchResponse response) {
        // Empty status when the response or its detail is null, or when all three sections are
        // null; a single non-null section is enough to bind.
        if (response == null
                || response.getDetail() == null
                || (response.getDetail().getLIVE() == null
                && response.getDetail().getMOMENT() == null
                && response.getDetail().getUSER() == null
        )) {
            showStatus(2);
        } else {
            showStatus(0);
            // Streamers and live shows bind only when both the section and its item list are
            // non-null; otherwise that card is hidden, for example when USER is present but its
            // items are null.
            if (response.getDetail().getUSER() != null && response.getDetail().getUSER().getItems() != null) {
                bindStreamers(response.getDetail().getUSER());
            } else {
                if (getStreamerCardView() != null) {
                    getStreamerCardView().setVisibility(View.GONE);
                }
            }
            if (response.getDetail().getLIVE() != null && response.getDetail().getLIVE().getItems() != null) {
                bindLiveShows(response.getDetail().getLIVE());
            } else {
                if (getLiveCardView() != null) {
                    getLiveCardView().setVisibility(View.GONE);
                }
            }
            // Moments are passed on even when null, unlike the other two sections, and the "搜索"
            // label goes with them.
            bindSquarePosts(response.getDetail().getMOMENT(), "搜索");
        }
    }

    public void setResponse(SearchResponse response) {
        // Stores the response, rebinds every section and then resets the scroll position.
        searchResponse = response;
        bindResponse(response);
        resetScroll();
    }

    @Override
    protected String getSourceName() {
        return "search_page";
    }

    @Override
    public int getBackgroundColor() {
        return ContextResourceUtils.getColor(com.sysavik.commonlib.R.color.transparent);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // Without arguments nothing is bound here, and the status view stays as it was.
        if (getArguments() != null) {
            searchResponse = (SearchResponse) getArguments().getSerializable("KEY_SEARCH_RESULT");
            bindResponse(searchResponse);
        }
        setBackgroundColorRes(R.color.transparent);
        // Pull-to-refresh is turned off, so the empty onRefresh is not expected to run from a
        // pull.
        getRefreshLayout().setEnableRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    public void initUserPanelClick() {
        getStreamerCardView().setExtensionClickListener(new SearchResultTotalFragment$1(this));
    }

    public void initSecondPanelClick() {
        getShortVideoCardView().setExtensionClickListener(new SearchResultTotalFragment$2(this));
    }

    public void initLivePanelClick() {
        getLiveCardView().setExtensionClickListener(new SearchResultTotalFragment$3(this));
    }

    public void initMomentMoreClick() {
        setSquarePostMoreListener(new SearchResultTotalFragment$4(this));
    }
}
