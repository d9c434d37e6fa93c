/*
 * Drives the outer recommend list, one row per LiveGroup. Each group's getIndex value is the view
 * type, which picks the holder class and layout. Every holder receives the showcase name and id
 * for tracing and fills itself in setView. Clip and banner holders are remembered in sets as they
 * are created, so the page can switch banner exposure tracking on or off and stop clip exposure
 * tracking. On a GridLayoutManager, double-live rows take one span and all others take two.
 */
package com.sysavik.module_main.home.recommend.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.adapter.holder.BaseRecommendHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendBannerHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendClipHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendDoubleLiveHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendEmptyHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendSingleLiveHolder;

import activity.AppContext;
import live.LiveGroup;

import java.util.HashSet;
import java.util.Set;

public class RecommendOuterAdapter extends BaseQuickAdapter<LiveGroup, BaseRecommendHolder> {

    /**
     * Entries are only added, in onCreateViewHolder, so the sets hold every clip and banner holder
     * created so far.
     */
    private Set<RecommendClipHolder> mClipHolders = new HashSet<>();
    private Set<RecommendBannerHolder> mBannerHolders = new HashSet<>();

    private String mTraceShowcaseName;
    private String mShowcaseId;

    public RecommendOuterAdapter(String traceShowcaseName, String showcaseId) {
        super(null);
        mTraceShowcaseName = traceShowcaseName;
        mShowcaseId = showcaseId;
    }

    @Override
    protected void convert(BaseRecommendHolder helper, LiveGroup item) {
        helper.setView(item);

    }

    @Override
    public int getItemViewType(int position) {
        // The group's index doubles as the view type, so getIndex values must match the cases in
        // onCreateViewHolder.
        return getData().get(position).getIndex();
    }

    // view types: 1 banner, 2 single live, 3 double live, 4 clip, anything else empty
    @NonNull
    @Override
    public BaseRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
        switch (viewType) {
            case 2: {
                return new RecommendSingleLiveHolder(inflater.inflate(R.layout.main_item_single_with_title, parent, false), mTraceShowcaseName, mShowcaseId);
            }
            case 3: {
                return new RecommendDoubleLiveHolder(inflater.inflate(R.layout.main_item_general_live_with_title, parent, false), mTraceShowcaseName, mShowcaseId);
            }
            case 4: {
                // Recorded so unRegisterExposure can later stop its exposure presenter.
                RecommendClipHolder holder = new RecommendClipHolder(inflater.inflate(R.layout.main_item_cardview_with_recyclerview, parent, false), mTraceShowcaseName, mShowcaseId);
                mClipHolders.add(holder);
                return holder;
            }
            case 1: {
                // Recorded so isPageVisible can toggle its exposure presenter.
                RecommendBannerHolder holder = new RecommendBannerHolder(inflater.inflate(R.layout.main_item_banner, parent, false), mTraceShowcaseName, mShowcaseId);
                mBannerHolders.add(holder);
                return holder;
            }
            default:
                return new RecommendEmptyHolder(inflater.inflate(R.layout.main_item_empty, parent, false), mTraceShowcaseName, mShowcaseId);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // double live items take half the row
                    if (getItemViewType(position) == 3) {
                        return 1;
                    }
                    return 2;
                }
            });
        }
    }

    /**
     * Enables or disables the exposure presenter of each banner holder created so far; clip
     * holders are left unchanged.
     */
    public void isPageVisible(boolean visible) {
        for (RecommendBannerHolder holder : mBannerHolders) {
            holder.getExposurePresenter().setEnabled(visible);
        }
    }


    /**
     * Stops the exposure presenter of each clip holder created so far; banner holders are not
     * touched.
     */
    public void unRegisterExposure() {
        for (RecommendClipHolder holder : mClipHolders) {
            holder.getExposurePresenter().stop();
        }
    }
}
