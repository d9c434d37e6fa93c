/*
 * Two-column grid of live shows that loads either search results or followed anchors' lives,
 * chosen by the skip_from argument. newInstance stores the arguments, onCreateView reads them, and
 * loadPage forwards each page to GeneralLivePresenter's searchLives or followAnchor. After each
 * successful load, and whenever scrolling stops, findMostVisibleItems picks the cells that overlap
 * the play area most. updateItemCovers then gives only those cells the webp cover.
 */
package com.sysavik.lib_showme.view.fragment.instance.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.util.LocationCrop;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.instance.adapter.GeneralLiveAdapter;
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;

import logging.Logger2;
import logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class GeneralLiveFragment extends BaseListRefreshFragment<LiveShowEntity, GeneralLiveAdapter, GeneralLivePresenter> implements GeneralLiveView {


    /**
     * Holds "search" or "follow_fragment"; it picks the loader in loadPage, the empty-state look,
     * and whether onHiddenChanged reloads.
     */
    private String skipFrom;
    private String searchContent;
    /**
     * Package-private, like entryPoint, so the click listener can read the list data and the
     * tracking entry point.
     */
    GeneralLiveAdapter adapter;
    String entryPoint;
    private Logger2 logger = LoggerFactory.getLogger("GeneralLiveFragment");

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // findMostVisibleItems casts this to LinearLayoutManager, which GridLayoutManager extends,
        // and its even-index clearing lines up with row starts when each item takes one of the two
        // spans.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);

        int tiptext = R.string.tiplayout_empty_living;
        int resId = R.drawable.v3img_placeholder_nouser_dynamic;
        getStatusView().setBackgroundColor(getResources().getColor(R.color.transparent));

        // Search results get the search empty text, no image (resource 0) and no retry action on
        // the empty state.
        if (TextUtils.equals(skipFrom, "search")) {
            tiptext = R.string.tiplayout_empty_search;
            resId = 0;
            getStatusView().setRetryListener(MultiStatusView.STATUS_EMPTY, null);
        }
        getStatusView().setStatusContent(MultiStatusView.STATUS_EMPTY, resId, tiptext, 0);

    }


    @Override
    public void loadPage(int position) {
        // Any other skipFrom value requests nothing for the page.
        switch (skipFrom) {
            case "search":
                getPresenter().searchLives(position, searchContent);
                break;
            case "follow_fragment":
                getPresenter().followAnchor(position);
                break;
        }
    }

    @Override
    public int getBackgroundColor() {
        return ContextResourceUtils.getColorRes(com.sysavik.commonlib.R.color.transparent);
    }

    /**
     * If onCreateView has not yet read skip_from, the query is only stored. onCreateView then
     * keeps it, because it reads search_content only while searchContent is still empty.
     */
    public void updateSearchContent(String searchContent) {
        this.searchContent = searchContent;
        if (TextUtils.isEmpty(skipFrom)) {
            return;
        }
        // Scrolls back to the top, then reloads for the new query.
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(0);
        }
        reload();
    }


    @Override
    protected GeneralLiveAdapter createAdapter() {
        adapter = new GeneralLiveAdapter();

        adapter.setOnItemClickListener(new GeneralLiveFragment$1(this));
        return adapter;
    }

    @Override
    protected GeneralLivePresenter createPresenter() {
        return new GeneralLivePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        this.skipFrom = getArguments().getString("skip_from");

        // entry_point is read only in this branch too, so it stays unset when a query arrived
        // earlier through updateSearchContent.
        if (TextUtils.isEmpty(searchContent)) {
            this.searchContent = getArguments().getString("search_content");
            this.entryPoint = getArguments().getString("entry_point");
        }


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Followed lives reload on every visibility change, when hiding as well as when showing.
        if (TextUtils.equals(skipFrom, "follow_fragment")) {

            reload();

        }
    }

    public static GeneralLiveFragment newInstance(String skipFrom, String searchContent, String entryPoint) {
        GeneralLiveFragment generalLiveFragment = new GeneralLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skip_from", skipFrom);
        bundle.putString("search_content", searchContent);
        bundle.putString("entry_point", entryPoint);
        generalLiveFragment.setArguments(bundle);
        return generalLiveFragment;
    }


    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);

        getRefreshLayout().setBackgroundColor(getResources().getColor(R.color.transparent));
        getStatusView().setStatusBackground(MultiStatusView.STATUS_EMPTY, R.color.transparent);
        getStatusView().setStatusBackground(MultiStatusView.STATUS_ERROR, R.color.transparent);
        getStatusView().setStatusBackground(MultiStatusView.STATUS_NETWORK, R.color.transparent);
        // Recomputes the animated covers each time scrolling comes to rest.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findMostVisibleItems();
                }
            }
        });
        this.setLoadSuccessListener(() -> {
            scheduleVisibleCheck();
        });
    }

    private void scheduleVisibleCheck() {
        // The check runs 1000 ms later. A new one is posted even if another is still pending, so
        // several quick loads give several checks.
        mRecyclerView.postDelayed(() -> findMostVisibleItems(), 1000);
    }

    // Collects the positions of the items that overlap the play area the most; only those show the animated cover.
    private void findMostVisibleItems() {
        if (null == mRecyclerView || null == adapter) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (null == layoutManager) {
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        int maxVisibleHeight = -1;
        List<Integer> hasOverlapping = new ArrayList<>();
        if (firstVisiblePosition >= 0 && adapter.getItemCount() > firstVisiblePosition) {
            // Positions without an attached view make findViewByPosition return null and are
            // skipped; the loop still runs up to the adapter's item count.
            for (int i = firstVisiblePosition; i < adapter.getItemCount(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    if (ViewExtensionKt.isOverlapping(view, mLayoutPlayArea)) {
                        int visibleTop = ViewExtensionKt.getVisibleOverlapHeight(view, mLayoutPlayArea);

                        // Ties count, and an even position clears the list, so a later row with at
                        // least as much overlap replaces the earlier one, while an odd position
                        // only appends. Example with overlaps 100, 100, 150, 120 at positions 0 to
                        // 3: position 0 gives [0], position 1 ties and gives [0,1], position 2
                        // clears to [2], and position 3 is below 150 and is dropped, leaving [2].
                        if (visibleTop >= maxVisibleHeight) {
                            if (i % 2 == 0) {
                                hasOverlapping.clear();
                            }
                            maxVisibleHeight = visibleTop;
                            hasOverlapping.add(i);
                        }
                    }
                }
            }
        }
        // An empty list, as when nothing overlaps or no position is visible, makes
        // updateItemCovers pass a null cover and crop to every bound cell.
        updateItemCovers(hasOverlapping);
    }

    private void updateItemCovers(List<Integer> hasOverlappingIndexes) {
        try {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                if (child == null) continue;

                BaseViewHolder holder = (BaseViewHolder) mRecyclerView.getChildViewHolder(child);

                HomeAnchorItemView itemView = holder.getView(R.id.live_view);
                if (itemView != null) {
                    int position = holder.getBindingAdapterPosition();
                    // A holder not yet bound reports NO_POSITION (-1) and is skipped, so the rest
                    // are still updated.
                    if (position == RecyclerView.NO_POSITION) continue;
                    LiveShowEntity data = ((GeneralLiveAdapter) adapter).getData().get(position);
                    boolean glide = hasOverlappingIndexes.contains(position);

                    // Selected positions get the entity's webp cover and its crop; all others get
                    // null for both.
                    String coverUrl = glide ? data.getWebpCover() : null;
                    LocationCrop locationCrop = hasOverlappingIndexes.contains(position) ? data.getWebpLocationCrop() : null;

                    itemView.setCoverWebpImage(coverUrl, locationCrop);
                }
            }
        } catch (Exception e) {
            logger.error("遇到错误", e);
        }

    }
}
