/*
 * Base fragment that shows several result sections in one scroll view: a streamer grid, a
 * short-video grid, a live-room grid and a square-post child fragment. initWithBundle turns off
 * load-more and runs the hooks setupRefresh and initContent. It then gives each card's
 * RecyclerView a grid layout, an adapter and a click listener ($1, $2, $3) that reads that
 * adapter's data. bindStreamers, bindSquarePosts and bindLiveShows fill the sections, hide a
 * section when it has no items and show its extension when the total exceeds what is displayed.
 * isContentEmpty reports whether the streamer, post and live sections all have nothing.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.LiveShowItems;
import com.sysavik.lib_common.bean.SearchSquarePostsInfo;
import com.sysavik.lib_common.bean.SearchStreamersInfo;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.refresh.BaseRefreshFragment;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.square.ui.fragment.SearchSquarePostFragment;
import com.sysavik.lib_showme.view.fragment.instance.adapter.GeneralLiveAdapter;
import com.sysavik.lib_showme.view.fragment.instance.adapter.GeneralVideoAdapter;
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerSimpleAdapter;
import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.sysavik.lib_common.util.ListUtils;

public abstract class AbstractMultiListFragment<P extends BasePresenter> extends BaseRefreshFragment<P> {

    /**
     * Filled by AbstractMultiListFragment_ViewBinding and nulled on unbind, which is why the bind
     * methods check some of these for null.
     */
    @BindView(R.id.sv_bg)
    NestedScrollView mSvBg;
    @BindView(R.id.cv_streamer)
    CardViewWithRecyclerView mCvStreamer;
    @BindView(R.id.cv_short_video)
    CardViewWithRecyclerView mCvShortVideo;
    @BindView(R.id.cv_live)
    CardViewWithRecyclerView mCvLive;

    @BindView(R.id.rlPostTitle)
    RelativeLayout rlPostTitle;
    @BindView(R.id.llPostExtension)
    LinearLayout llPostExtension;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_multi_list;
    }

    @Override
    public void initWithBundle(Bundle saveState) {
        getRefreshLayout().setEnableLoadMore(false);
        // Both hooks run before the adapters below are created, so streamerAdapter, videoAdapter
        // and liveAdapter are still null inside them.
        setupRefresh();
        initContent();

        streamerRecyclerView = mCvStreamer.getRecyclerView();
        // The five-column grid matches the cap of five streamers in bindStreamers.
        streamerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ViewExtensionKt.setMarginLeft(streamerRecyclerView, ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_8));
        ViewExtensionKt.setMarginRight(streamerRecyclerView, ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_8));
        streamerAdapter = new StreamerSimpleAdapter();
        streamerRecyclerView.setAdapter(streamerAdapter);
        streamerAdapter.setOnItemClickListener(new AbstractMultiListFragment$1(this));

        shortVideoRecyclerView = mCvShortVideo.getRecyclerView();
        shortVideoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        videoAdapter = new GeneralVideoAdapter();
        videoAdapter.setOnItemClickListener(new AbstractMultiListFragment$2(this));
        shortVideoRecyclerView.setAdapter(videoAdapter);

        liveRecyclerView = mCvLive.getRecyclerView();
        liveRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        liveAdapter = new GeneralLiveAdapter(true);
        liveAdapter.setOnItemClickListener(new AbstractMultiListFragment$3(this));
        liveRecyclerView.setAdapter(liveAdapter);
    }

    protected abstract void initContent();

    protected void setupRefresh() {}

    protected abstract String getSourceName();

    /**
     * Set by bindSquarePosts and read by the streamer and live click listeners; null until
     * bindSquarePosts first runs.
     */
    String entryPoint;
    public void bindStreamers(SearchStreamersInfo streamersInfo) {
        // When the items are null or the view is unbound, the method returns without hiding the
        // card, so the card keeps whatever it showed before.
        if(streamersInfo.getItems() == null || mCvStreamer == null) { return; }

        List streamers = streamersInfo.getItems();
        if(streamers == null || streamers.size() <= 0) {
            mCvStreamer.setVisibility(View.GONE);
            return;
        }
        mCvStreamer.setVisibility(View.VISIBLE);

        // A total above five shows the extension and at most the first five items; for example,
        // total 12 with 8 items returned shows 5. A total of five or less binds the list
        // unchanged, even if it holds more items.
        if(streamersInfo.getTotal() > 5) {
            mCvStreamer.setExtensionLayoutVisibility(View.VISIBLE);
            // The sublist is copied, so the adapter does not keep a view backed by the caller's
            // list.
            ArrayList list = new ArrayList<>(streamers.subList(0, Math.min(streamers.size(), 5)));
            streamerAdapter.setNewData(list);
        } else {
            mCvStreamer.setExtensionLayoutVisibility(View.GONE);
            streamerAdapter.setNewData(streamers);
        }
    }

    public void bindSquarePosts(SearchSquarePostsInfo info, String entryPoint) {
        // entryPoint is stored and passed on before the view checks, so it is kept even when the
        // views are unbound.
        this.entryPoint = entryPoint;
        if (streamerAdapter != null) {
            streamerAdapter.setEntryPoint(entryPoint);
        }
        if(rlPostTitle == null) return;
        List squarePostEntities = info == null ? null : info.getItems();
        // A missing or empty result hides the title and frame, so nothing bound earlier stays
        // visible.
        if (squarePostEntities == null || squarePostEntities.isEmpty()) {
            rlPostTitle.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            return;
        }
        rlPostTitle.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        // The extension appears when the total exceeds four, which is the number of posts handed
        // to the child fragment.
        if (info.getTotal() > 4) {
            llPostExtension.setVisibility(View.VISIBLE);
        } else {
            llPostExtension.setVisibility(View.GONE);
        }
        // replace drops any post fragment bound earlier in frameLayout. commitNowAllowingStateLoss
        // applies the change at once, even after the state has been saved.
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        SearchSquarePostFragment searchSquarePostFragment = SearchSquarePostFragment
                .newInstance(squarePostEntities.subList(0, Math.min(squarePostEntities.size(), 4)), null,
                        entryPoint);
        transaction.replace(R.id.frameLayout, searchSquarePostFragment);
        transaction.commitNowAllowingStateLoss();
    }

        public void bindLiveShows(LiveShowItems liveShows) {
        // An unbound card or null input returns without changing visibility.
        if(liveShows == null || mCvLive == null) { return; }

        List liveShowInfos = liveShows.getItems();
        if(liveShowInfos == null || liveShowInfos.size() <= 0) {
            mCvLive.setVisibility(View.GONE);
            return;
        }
        mCvLive.setVisibility(View.VISIBLE);

        int total = liveShows.getTotal();
        // Same rule as for streamers, with a cap of two: total 7 with 4 items shows the first 2
        // and the extension, while a total of two or less binds the list unchanged.
        if(total > 2) {
            mCvLive.setExtensionLayoutVisibility(View.VISIBLE);
            ArrayList list = new ArrayList<>(liveShowInfos.subList(0, Math.min(liveShowInfos.size(), 2)));
            liveAdapter.setNewData(list);
        } else {
            mCvLive.setExtensionLayoutVisibility(View.GONE);
            liveAdapter.setNewData(liveShowInfos);
        }
    }

        public void setSquarePostMoreListener(View.OnClickListener listener) {
        // llPostExtension is only set after view binding, so this must be called after that.
        llPostExtension.setOnClickListener(listener);
    }

        public void setBackgroundColorRes(int id) {
        // The id must be a color resource, because it is resolved through getColor.
        mSvBg.setBackgroundColor(getResources().getColor(id));
    }

        public void resetScroll() {
        if(mSvBg != null) {
            mSvBg.setScrollY(0);
        }
    }

        public boolean isContentEmpty() {
        // The short-video section is not checked. Posts count as shown when frameLayout is
        // visible, as bindSquarePosts sets it. frameLayout is read only when the streamer list is
        // empty and must be bound then.
        return (streamerAdapter == null || ListUtils.isEmpty(streamerAdapter.getData())) &&
            frameLayout.getVisibility() != View.VISIBLE &&
            (liveAdapter == null || ListUtils.isEmpty(liveAdapter.getData()));
    }

    private RecyclerView streamerRecyclerView;
    private RecyclerView shortVideoRecyclerView;
    private RecyclerView liveRecyclerView;
    /**
     * Package-private so the click listeners $1, $2 and $3 can read the adapters' data.
     */
    StreamerSimpleAdapter streamerAdapter;
    GeneralVideoAdapter videoAdapter;
    GeneralLiveAdapter liveAdapter;

    /**
     * These return null before view binding and after unbind.
     */
    public CardViewWithRecyclerView getShortVideoCardView() { return mCvShortVideo; }
    public CardViewWithRecyclerView getStreamerCardView() { return mCvStreamer; }
    public CardViewWithRecyclerView getLiveCardView() { return mCvLive; }
}
