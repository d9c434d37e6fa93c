/*
 * Binds a horizontal row of short clips for a recommend group and tracks which clips are seen.
 * setView installs a fresh horizontal LinearLayoutManager and lets filterClipList show up to nine
 * clips with an optional "more" entry. It then starts the ListExposureTracker on the RecyclerView
 * with the showcase fields and the group. onExposureAllShowState forwards the exposure mode to
 * that tracker.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.adapter.RecommendInnerClipAdapter;

import java.util.List;

import activity.AppContext;
import app.exposure.ExposureStateListener;
import exposure2.ListExposureTracker;
import live.LiveGroup;
import live.LiveListItem;

public class RecommendClipHolder extends BaseRecommendHolder implements ExposureStateListener {
    private ListExposureTracker exposurePresenter;

    public RecommendClipHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView, traceShowcaseName, showcaseId);
        exposurePresenter = new ListExposureTracker();
    }

    /**
     * A null or empty item list hides the title row and the list and sets no adapter. Otherwise at
     * most nine clips are shown: 12 items give the first 9 plus a visible "more" entry with its
     * click listener, while 9 items show all 9 and hide it. subList is a view over the group's
     * list, not a copy, and the adapter also receives the full list.
     */
    private void filterClipList(CardViewWithRecyclerView cardView, RecyclerView recyclerView, LiveGroup group) {
        /*首页短视频布局*/
        if (group.getItems() == null || group.getItems().size() == 0) {
            cardView.setRlyTitleVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            cardView.setRlyTitleVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            cardView.setTitle(group.getCoverUrl());
            List<LiveListItem> clipList;
            if (group.getItems().size() > 9) {
                clipList = group.getItems().subList(0, 9);
                cardView.setExtensionLayoutVisibility(View.VISIBLE);//显示”更多“
                cardView.setExtensionClickListener(new RecommendClipHolder$1(this, group));
            } else {
                clipList = group.getItems();
                cardView.setExtensionLayoutVisibility(View.GONE);
            }
            // A new adapter is created on each bind with non-empty items.
            RecommendInnerClipAdapter mClipAdapter = new RecommendInnerClipAdapter(clipList, group.getItems(), group.getCoverUrl(), group.getIconUrl(), mTraceShowcaseName, group.getName(), mShowcaseId);
            recyclerView.setAdapter(mClipAdapter);
        }
    }

    public ListExposureTracker getExposurePresenter() {
        return exposurePresenter;
    }

    @Override
    public void onExposureAllShowState(int exposureMode) {
        if (exposurePresenter != null) {
            exposurePresenter.onModeChanged(exposureMode);
        }
    }

    @Override
    public void setView(LiveGroup group) {
        CardViewWithRecyclerView cardView = getView(R.id.cv_recommend);
        RecyclerView recyclerView = cardView.getRecyclerView();
        // A new layout manager is made on every bind, replacing the one used for the previous
        // group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        /*短视频*/
        filterClipList(cardView, recyclerView, group);
        // Started after filterClipList, so the tracker runs against the adapter just set for this
        // group.
        exposurePresenter.start(recyclerView, mShowcaseId, mTraceShowcaseName, group);
    }
}
