/*
 * Runs a full-screen, vertically paged short-video player. The presenter loads pages of VideoInfo
 * for the current feedType, showVideos fills the VodAdapter, and page selection picks the
 * VideoItemView that plays. Playback follows the visible flag, which is rebuilt from the location
 * argument, the selected tab, the user-visible hint and the lifecycle. A list passed through
 * setPlayParams replaces network loading, turns off refresh and load-more, and posts
 * ShortVideoJoinPoint so other external instances release their players and rebuild on resume.
 * EventBus events trigger login reloads, pull refresh, tab switches and author relation updates.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sysavik.lib_common.aop.permission.PermissionRequest;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtil;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.network.BaseNetworkFragment;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_common.view.widget.VideoSquareMenu;
import com.sysavik.lib_common.view.widget.refresh.RefreshHeaderView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.service.VideoExcludeService;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.module_av.common.widget.CommentDialog;
import com.sysavik.showme.av.R;

import event.ResultEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import event.RefreshEvent;
import app.event.RelationChangeEvent;
import events.ReloadEvent;
import event.TabClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import player.ShortVideoJoinPoint;

import maintab.TabManager;

/**
 * 短视频（播放）页面
 */
@Route(path = "/short_video_player/fragment")
public class VodListFragment extends BaseNetworkFragment<VodListPresenter> implements VodListView {

    /**
     * Values the video_fragment_location argument is compared against in shouldPlay and loadData.
     */
    private static final String home = "fragment_location_home";
    private static final String tab_video = "fragment_location_video_tab";

    /**
     * Cached by getLocation; an empty value is read from the arguments again on each call.
     */
    private String location;

    @BindView(R.id.vertical_viewpager)
    VerticalViewPager mVerticalViewPager;
    /**
     * 0 is the default feed, -1 when a skip source is set (menu hidden, menu choices ignored),
     * otherwise the menu index; 0 also records watched ids and 2 shows the follow tip.
     */
    private int feedType = 0;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_loading)
    V3LoadingView loadingView;
    @BindView(R.id.img_placeholder)
    ImageView imgPlaceHolder;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.video_square_menu)
    VideoSquareMenu menuView;

    /**
     * The page view currently selected; null until the first selection finds a view at position.
     */
    private VideoItemView currentItem;
    /**
     * Index of the selected page; setPlayParams also uses it as the starting index of the preset
     * list.
     */
    private int position;
    private boolean autoPlay;
    private boolean fromExternal;

    /**
     * Last page number shown; loadMore asks for page + 1.
     */
    private int page;
    private VodAdapter adapter;
    private RefreshHeaderView refreshHeader;
    private ShareDialog shareDialog;
    private CommentDialog commentDialog;
    /**
     * Set when a page comes back shorter than the page size; each successful load clears it first.
     */
    private boolean noMoreData;
    /**
     * Set whenever a new adapter is installed and consumed by onPageTransform at offset 0, so
     * selection still happens when no page-change callback follows the adapter swap.
     */
    private boolean pendingSelect;
    /**
     * Set when another instance takes over playback; onResume then rebuilds the preset list.
     */
    private boolean pendingReset;
    private String skipFrom;
    /**
     * Tracks TabManager tab 0 (home) and tab 2 (video) from onTabClick.
     */
    private boolean homeVisible = true;
    private boolean videoVisible = true;
    /**
     * One-shot action for the next selection: 1 opens the comment panel, 2 opens share, then it
     * resets to 0.
     */
    public int andAction = 0;
    /**
     * Non-null means a fixed list from setPlayParams: no network loading, refresh or load-more.
     */
    private List<VideoInfo> presetVideos;
    private boolean userVisible;
    /**
     * Combined flag that gates playback; each of setUserVisibleHint, onTabClick, onResume and
     * onPause rewrites it.
     */
    private boolean visible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play;
    }
    private  String getLocation  ()  {
        if (TextUtils.isEmpty(location) && getArguments() != null){
            location = getArguments().getString("video_fragment_location");
        }
        return location;
    }

    @Override
    public void initWithBundle(Bundle bundle) {

        FrameLayout.LayoutParams layoutParams = ( FrameLayout.LayoutParams) menuView.getLayoutParams();
        // Pushes the menu below the status bar: status bar height plus the d_6 dimension.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight()+ getContext().getResources().getDimensionPixelSize(R.dimen.d_6);
        // Only a non-empty argument overrides a skipFrom already given by setPlayParams.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("skip_from"))){
            skipFrom = getArguments().getString("skip_from");
        }
        if (skipFrom != null){
            menuView.setVisibility(View.GONE);
             feedType = -1;
        }
        shareDialog = new ShareDialog(getContext());
        commentDialog = new CommentDialog(getContext());
        refreshHeader = new RefreshHeaderView(getContext());
        mLayoutRefresh.setRefreshHeader(refreshHeader);
        // Both stay off until updateRefreshState enables them for the first or last page.
        mLayoutRefresh.setEnableRefresh(false);
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshVideos();
            }
        });

        // Empty placeholder; setVideoList replaces it before anything is shown.
        adapter = new VodAdapter(new ArrayList<>(),   fromExternal, autoPlay);

        mVerticalViewPager.setKeepScreenOn(true);
        // Keeps one page on each side alive, so neighbouring item views exist; pages further away
        // are destroyed and release their players.
        mVerticalViewPager.setOffscreenPageLimit(1);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    menuView.collapse();
                }
            }

            @Override
            public void onPageSelected(int position) {
                Logger.log("setOnPageChangeListener, onPageSelected position = " + position);
                // Prefetch for network feeds when moving forward onto the third-from-last item:
                // with 10 items, going from 6 to 7 loads more, while scrolling back from 8 to 7
                // does not. The field still holds the previous position here.
                if (presetVideos == null && position > VodListFragment.this.position && position == adapter.getItems().size() - 3) {
                    loadMore();
                }
                // Updated before updateRefreshState and selectItem, which both read it.
                VodListFragment.this.position = position;
                updateRefreshState();
                selectItem();
            }
        });
        mVerticalViewPager.setPageTransformer(false, this::onPageTransform);
        menuView.setListener(this::onMenuSelected);
        // Posted so the collapse runs after the menu has been laid out.
        menuView.post(this::hideMenu);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        // Status 4 is what showLoadError shows for an empty list; both retries reload from page 0.
        multiStatusView.setRetryListener(4, this::onEmptyRetry);
        multiStatusView.setRetryListener(2, this::onRetryClick);
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        toolBarView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        super.loadData();
       EventBus.getDefault().post(new ReloadEvent());
        // A preset list skips the presenter and is shown at the preset position.
        if (presetVideos == null) {
            refreshVideos();
        } else {
            setVideoList(presetVideos, position);
        }
        if (tab_video.equals(getLocation())) {
            mLayoutRefresh.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.d_50));
        }
    }

    /**
     * Tears down the previous item (watch trace ended, deactivated, rewound, click removed), then
     * takes the view at position. The new item is given its skip source, dialogs and fragment and
     * is reloaded before resumePlayback so it is ready to play. If the page view does not exist
     * yet, currentItem stays null and nothing plays.
     */
    private void selectItem() {
        if (currentItem != null) {
           setItemSelected(false);
            currentItem.setActive(false);
            currentItem.stopAndRewind();
            currentItem.setOnClickListener(null);
        }
          currentItem =  (VideoItemView) this.adapter.getItemView(position);
        if (currentItem != null) {
            Logger.log("select position = " + position);
            currentItem.setOnClickListener(this:: onItemClick );
            currentItem.setActive(true);
            currentItem.setSkipFrom(skipFrom);
            currentItem. reloadVideo();
            currentItem.setDialogs(commentDialog, shareDialog);
            currentItem.setFragment(this);
           setItemSelected(true);
            resumePlayback();
            // Runs after currentItem changes so the comment dialog stays open only if it belongs
            // to the new video.
            dismissDialogs();
            switch (andAction) {
                case 1:
                    currentItem.showCommentPanel(true);
                    break;
                case 2:
                    currentItem.showShare();
                    break;
            }
            // Cleared even when no case matched, so the action never reaches a later selection.
            andAction = 0;
        }
    }

    /**
     * Builds a new adapter instead of updating the old one; a null list is ignored, and an empty
     * list installs the adapter without moving to a page.
     */
    private void setVideoList(List<VideoInfo> videos, int position) {
        if (videos != null){
            // Set before setAdapter so the transform callback for the new page performs the
            // selection.
            pendingSelect = true;
            adapter = new VodAdapter(videos, fromExternal, autoPlay);
         mVerticalViewPager.setAdapter( adapter );
            if (!videos.isEmpty()){
                mVerticalViewPager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        visible = shouldPlay();
        applyTabState();
    }

    /**
     * && binds tighter than ||: home needs the home tab and the user-visible hint, the video tab
     * needs only the video tab. Any other location, including none, returns false, and only the
     * fromExternal branch in onResume plays there.
     */
    private boolean shouldPlay() {
        return TextUtils.equals(home, getLocation()) && homeVisible && userVisible
                || TextUtils.equals(tab_video, getLocation()) && videoVisible;
    }

    /**
     * Hiding also closes the dialogs; the watch trace starts or ends to match visible.
     */
    private void applyTabState() {
        if (visible) {
            resumePlayback();
        } else {
            pauseCurrentItem();
            dismissAllDialogs();
        }
          setItemSelected(visible);
    }

    /**
     * Always pauses comments and closes share, but closes the comment dialog only when its video
     * id differs from the current item's. Only called from selectItem after currentItem is checked
     * for null.
     */
    private void dismissDialogs() {
        if (commentDialog != null) {
            commentDialog.pauseComment();
            VideoInfo videoInfo = currentItem.getVideoInfo();
            if (videoInfo != null && !IdGenerator.isEqual(commentDialog.getVideoId(), videoInfo.getId())) {
                commentDialog.dismiss();
            }
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    private void dismissAllDialogs() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog.pauseComment();
        }
        if (shareDialog != null){
            shareDialog.dismiss();
        }
    }

    @Override
    public void showNetworkDialog() {
        // Shown at most once at a time and only while the fragment is visible and playing; showing
        // it pauses the current item through onWarningShown.
        if (!getOrCreateNetworkDialog().isShowing() && isVisible() && visible) {
            getOrCreateNetworkDialog().show();
            onWarningShown();
        }
    }

    @Override
    public boolean isNetworkAllowed() {
        // True when no mobile-data warning is needed (not on mobile data, or playback on mobile data
        // allowed).
        return ShowmeNavUtil.isPlaybackAllowedOnCurrentNetwork();
    }

    @Override
    public void onWarningShown() {
        pauseCurrentItem();
    }

    @Override
    public void onPlaybackStopped() {
        pauseCurrentItem();
    }

    @Override
    public void onPlaybackResumed() {
        resumePlayback();
    }

    /**
     * The item receives the visible flag before pausing.
     */
    private void pauseCurrentItem() {
        if (currentItem != null) {
         currentItem. setVisible(visible);
            currentItem.pausePlay();
        }
    }

    /**
     * Plays only when visible and the network allows it; otherwise the item is paused and the
     * mobile-data dialog shown. For feedType 0 the item at position is added to the watched set
     * each time playback resumes.
     */
    private void resumePlayback() {
        if (currentItem != null) {
        currentItem. setVisible(visible);
            if (visible) {
                if (isNetworkAllowed()) {
                    currentItem.resumePlay();

                    if (feedType == 0) {
                        // Guards against a position beyond the list, for example after a shorter
                        // list replaced the adapter.
                        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > this.position) {
                            VideoInfo videoInfo = adapter.getItems().get(this.position);
                            VideoExcludeService.Companion.getInstance().addWatched(videoInfo.getId());
                        }
                    }
                } else {
                    pauseCurrentItem();
                    showNetworkDialog();
                }
            }
        }
    }

    private void loadMore() {
        imgPlaceHolder.setImageResource(R.drawable.v3icons_square_keep_it);
        // No request once the last page was short; the placeholder image is still reset.
        if (!noMoreData) {
            getPresenter().loadVideos("", page + 1, feedType);
        }
    }

    /**
     * Always reloads page 0 of the current feedType and shows the loading spinner until showVideos
     * or an error arrives.
     */
    private void refreshVideos() {
        imgPlaceHolder.setImageResource(R.drawable.v3icons_square_keep_it);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
        getPresenter().loadVideos("", 0, feedType);
    }

    @Override
    public VodListPresenter createPresenter() {
        return new VodListPresenter();
    }

    @Override
    public void showStatus(int status) {
        // Shows the status that is passed in.
        super.showStatus(status);
    }

    @Override
    public void showVideos( int page, List<VideoInfo> videos) {
        // Returns early if the bound layout is null.
        if (mLayoutRefresh == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        loadingView.stop();
        noMoreData = false;
        this.page = page;
        showStatus(0);
        // Page 0 replaces the whole list and restarts at index 0; later pages are appended to the
        // current adapter.
        if (page == 0) {
            // Finishes the refresh animation after a 1000 ms delay.
            mLayoutRefresh.finishRefresh(1000);
            imgPlaceHolder.setImageResource(R.drawable.v3icons_square_empty_placeholder);
            emptyView.showData(videos.size());
            emptyView.setTipsTextColor(ContextResourceUtils.getColorRes(R.color.c8E8E8E));
            emptyView.setTipsText(feedType == 2 ? ContextResourceUtils.getStringRes(R.string.tiplayout_empty_follow) : "");

            if (!videos.isEmpty() && !isNetworkAllowed()) {
                showNetworkDialog();
            }
            position = 0;
            setVideoList(videos, 0);
        } else {
            mLayoutRefresh.finishLoadMore();
            adapter.addItems(videos);
        }
        // A short page marks the end: with a page size of 10, 7 results stop further loading,
        // while a full page keeps it on because noMoreData was cleared above.
        if (videos.size() < getPresenter().getPageSize()) {
            mLayoutRefresh.setNoMoreData(true);
            noMoreData = true;
        }
        updateRefreshState();
    }

    /**
     * Restores the previous page hidden by a RefreshEvent; type 0 is a refresh failure, which
     * shows status 4 only if no items are loaded, otherwise load-more is finished.
     */
    @Override
    public void showLoadError(int type) {
        if (mLayoutRefresh == null) {
            return;
        }
        updateRefreshState();
        setPrevItemVisible(true);
        if (type == 0) {
            if (adapter != null && adapter.getCount() == 0) {
                showStatus(4);
            }
            mLayoutRefresh.finishRefresh();
        } else {
            mLayoutRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before destroying its items so each page releases its player;
        // position restarts at 0.
        if (adapter != null) {
            position = 0;
            mVerticalViewPager.setAdapter(null);
            adapter.destroyAllItems();
        }
        super.onDestroyView();
    }

    private void onEmptyRetry(View v) {
        refreshVideos();
    }

    private void onRetryClick(View v) {
        refreshVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ResultEvent event) {
        if (currentItem != null) {
            currentItem. reloadVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentDialog != null) {
            commentDialog.pauseComment();
        }
        // Forced false so resumePlayback does nothing until onResume recomputes it.
        visible = false;
        pauseCurrentItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // Enables pull refresh just for this call and hides the previous page while it runs;
        // showLoadError shows it again.
        mLayoutRefresh.setEnableRefresh(true);
        mLayoutRefresh.autoRefresh();
        setPrevItemVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelease(ShortVideoJoinPoint event) {
        // Only external instances react, and the hash check skips the instance's own post; others
        // drop all pages and rebuild on next resume.
        if (fromExternal) {
            if (hashCode() != event.sourceHashCode) {
                Logger.log( "收到开启新的播放页面 释放播放器");
                pendingReset = true;
                adapter.destroyAllItems();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An external player plays whenever it resumes, whatever the tab state.
        if (fromExternal){
            visible = true;
        }else {
            visible = shouldPlay();
        }
        resumePlayback();
        // Rebuilds the preset list at the saved position after another instance released this
        // one's players.
        if (pendingReset) {
            Logger.log( "重置播放");
            setVideoList(presetVideos,position);
            pendingReset = false;
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        homeVisible = TabManager.getInstance().getCurrentTab() == 0;
        videoVisible = TabManager.getInstance().getCurrentTab() == 2;
        visible = shouldPlay();
        applyTabState();
    }

    /**
     * Must run before the view is set up, because initWithBundle reads skipFrom and loadData reads
     * presetVideos. The posted event makes other external instances release their players.
     */
    public void setPlayParams( boolean autoPlay,
                               List<VideoInfo> videos,
                               int position, String skipFrom) {
        this.autoPlay = autoPlay;
        this.presetVideos = videos;
        this.position = position;
        this.skipFrom = skipFrom;
        this.fromExternal = true;
        EventBus.getDefault().post(new ShortVideoJoinPoint(this.hashCode()));
    }

    @PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestPermission() {
        // Downloads the current item's video; nothing happens when no item is selected.
        if (currentItem != null) {
            currentItem. downloadVideo();
        }
    }

    /**
     * Updates relationType on every loaded video by the changed user and rebinds the author row on
     * those pages whose views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetRelationShip(RelationChangeEvent event) {
        if (adapter != null && adapter.getCount() > 0) {
            List<VideoInfo> videoInfos = adapter.getItems();
            for (int i = 0; i < videoInfos.size(); i++) {
                VideoInfo videoInfo = videoInfos.get(i);
                if (videoInfo != null && videoInfo.user != null
                        && IdGenerator.isEqual(event.getUserId(), videoInfo.user.getUserId())) {
                    videoInfo.relationType = event.getType();
                    VideoItemView videoItemView = (VideoItemView) adapter.getItemView(i);
                    if (videoItemView != null) {
                        videoItemView. bindAuthor();
                    }
                }
            }
        }
    }
     /**
      * Refresh is allowed only on the first page and load-more only on the last, never for a
      * preset list: with 5 items, index 4 enables load-more and index 0 enables refresh.
      */
     private void   updateRefreshState  ()  {
        mLayoutRefresh.setEnableRefresh(presetVideos == null && position == 0);

        mLayoutRefresh.setEnableLoadMore(presetVideos == null &&
                ( adapter != null &&   position == adapter.getItems().size() - 1));
    }
    private void   setPrevItemVisible  ( boolean visible)  {
        if ( adapter != null)  {
            View prevItemView = adapter.getItemView(position - 1);
            if (prevItemView != null) {
                prevItemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
      private void setItemSelected(boolean executed) {
        if (currentItem != null) {
            if (executed) {
                currentItem.  startWatchTrace();
            } else {
                currentItem.   endWatchTrace();
            }
        }
    }
     /**
      * Called for each page while the pager lays out or scrolls; the first page found at offset 0
      * after a new adapter triggers a single selection. The parameter shadows the field, so the
      * log shows the field.
      */
     private void onPageTransform(  View view, float position) {
        if (position == 0 && pendingSelect) {
            pendingSelect = false;
            Logger.log( "setPageTransformer, position = " + this.position);
            selectItem();
        }
    }
    /**
     * Ignored for a skip source (feedType -1); choosing the current feed again does not reload.
     */
    private void onMenuSelected(int index) {
        if (feedType == -1) {
            return;
        }
        if (feedType != index) {
            feedType = index;
            refreshVideos();
        }
    }
    private void onItemClick(View v) {
       togglePlayPause();
    }

     private void   hideMenu  ()  {
        menuView.collapse();
    }
    /**
     * Clicking the current item flips between pause and resumePlayback, so resuming still follows
     * the visibility and network checks.
     */
    private void   togglePlayPause  ()  {
        if (currentItem != null) {
            if (currentItem.isPlaying()) {
                pauseCurrentItem();
            } else {
                resumePlayback();
            }
        }
    }
}
