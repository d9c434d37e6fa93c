/*
 * Shows a two-column grid of the short videos cached in RecommendDataManager under a key.
 * startContainer passes in that key along with a title and tracing names and ids. initWithBundle
 * reads these extras into fields before the base setup runs, and calls finish() when the cached
 * list for the key is empty. Loading goes through the inner presenter, which hands the whole
 * cached list for the key to updateItems for whatever page is asked for. Tapping a cell sends two
 * trace events and then opens the player on the full cached list, starting at the tapped clip.
 */
package com.sysavik.module_main.home.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_showme.service.ComponentTypeLabel;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.adapter.VideoRecommendAdapter;

import list.ItemListPresenter;
import recommend.RecommendDataManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ContainerRecommendListActivity extends BaseListRefreshActivity<VideoInfo, VideoRecommendAdapter, ItemListPresenter> {

    /**
     * Puts the title, cache key and tracing names and ids into intent extras under the keys
     * initWithBundle reads back, then starts from the given context. The showcase name travels
     * under "show_case_title", and both component values are passed separately even when a caller
     * uses the same id for both.
     */
    public static void startContainer(Context context, String showTitle, String key, String traceComponentName, String traceShowcaseName, String traceShowcaseId, String traceComponentId) {
        Intent intent = new Intent(context, ContainerRecommendListActivity.class);
        intent.putExtra("show_title", showTitle);
        intent.putExtra("key", key);
        intent.putExtra("component_name", traceComponentName);
        intent.putExtra("component_id", traceComponentId);
        intent.putExtra("show_case_title", traceShowcaseName);
        intent.putExtra("show_case_id", traceShowcaseId);
        context.startActivity(intent);
    }

    /**
     * Filled from intent extras in initWithBundle; mKey selects the cached video list used for
     * both loading and playback.
     */
    private String mShowTitle;
    private String mKey;

    /**
     * Tracing values copied unchanged into the two click events.
     */
    private String mComponentName;
    private String mComponentId;
    private String mShowcaseTitle;
    private String mShowcaseId;

    /**
     * Kept so traceClipClick can read the tapped item's clip and author data.
     */
    private VideoRecommendAdapter mAdapter;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans per row, so each video cell takes half the width.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public void loadPage(int page) {
        // Routes to ListDataProvider.loadPage through the presenter created below.
        getPresenter().loadPage(page);
    }

    @Override
    protected VideoRecommendAdapter createAdapter() {
        mAdapter = new VideoRecommendAdapter();
        // Per tap, the component trace and the clip trace run first and playback comes last; all
        // three use the same adapter position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick2(1000)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                traceComponentItemClick(position);
                traceClipClick(position);
                playClip(position);
            }
        });
        return mAdapter;
    }

    @Override
    protected ItemListPresenter createPresenter() {
        return new ListDataProvider();
    }

    /**
     * Takes its data only from RecommendDataManager's list for the activity's mKey, so every page
     * number yields the same full list.
     */
    class ListDataProvider extends ItemListPresenter {

        @Override
        public void loadPage(int page) {
            updateItems(page, RecommendDataManager.getInstance().getVideoList(mKey));
        }

        @Override
        public int getPageSize() {
            return 0;
        }
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {

        // The extras are read before super.initWithBundle, so mKey is already set for any load
        // that goes through ListDataProvider.
        mShowTitle = getIntent().getStringExtra("show_title");
        mKey = getIntent().getStringExtra("key");
        mComponentName = getIntent().getStringExtra("component_name");
        mComponentId = getIntent().getStringExtra("component_id");
        mShowcaseTitle = getIntent().getStringExtra("show_case_title");
        mShowcaseId = getIntent().getStringExtra("show_case_id");

        // An empty cached list ends the activity, but finish() does not return, so the base setup
        // and title code below still run.
        ArrayList<VideoInfo> list = RecommendDataManager.getInstance().getVideoList(mKey);
        if (list.isEmpty()) {
            finish();
        }

        super.initWithBundle(savedInstanceState);

        // Falls back to the recommend_video string when the title extra is null or empty.
        if (TextUtils.isEmpty(mShowTitle)) {
            getToolBarView().setTitleText(getString(R.string.recommend_video));
        } else {
            getToolBarView().setTitleText(mShowTitle);
        }

    }

    protected boolean enableRefresh() {
        return true;
    }

    /**
     * Finds the grid item in the current cached list with indexOf, so the player gets the whole
     * list and starts at that clip. For example, a tapped cell whose clip sits at index 2 calls
     * playVideos(list, 2, "home_fragment"). If the item is not in the list, nothing plays.
     */
    final void playClip(int position) {
        ArrayList<VideoInfo> list = RecommendDataManager.getInstance().getVideoList(mKey);
        // the clicked clip's position within the full cached list
        int index = list.indexOf(getAdapter().getData().get(position));
        if (index == -1) {
            return;
        }
        ShowMeNavigator.getInstance().playVideos(list, index, "home_fragment");
    }

    /**
     * Builds the component-click map with fixed component type and action texts and the position
     * mapped through ComponentTypeLabel.nextIndex, then sends it as TraceEvent.BannerView.
     */
    final void traceComponentItemClick(int position) {
        HashMap<TraceEventField, String> map = new HashMap<>();
        map.put(TraceEventField.componentName, mComponentName);
        map.put(TraceEventField.componentType, "\u77ed\u89c6\u9891\u7ec4\u4ef6");
        map.put(TraceEventField.componentItemAction, "\u77ed\u89c6\u9891");
        map.put(TraceEventField.componentItemPosition, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(position)));
        map.put(TraceEventField.showcaseName, mShowcaseTitle);
        TraceManager.getInstance().trace(TraceEvent.BannerView, map);
    }

    /**
     * Sends ClickClipComponent with the showcase and component ids, plus the clip id and author
     * fields read from the adapter's data at this position; the index goes through nextIndex like
     * the other trace.
     */
    final void traceClipClick(int position) {
        HashMap<TraceEventField, String> map = new HashMap<>();
        map.put(TraceEventField.showcaseId, mShowcaseId);
        map.put(TraceEventField.showcaseName, mShowcaseTitle);
        map.put(TraceEventField.componentId, mComponentId);
        map.put(TraceEventField.componentName, mComponentName);
        map.put(TraceEventField.clipId, mAdapter.getData().get(position).getId());
        map.put(TraceEventField.authorId, mAdapter.getData().get(position).user.getUserId());
        map.put(TraceEventField.authorNickname, mAdapter.getData().get(position).user.getNickname());
        map.put(TraceEventField.index_id, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(position)));
        TraceManager.getInstance().trace(TraceEvent.ClickClipComponent, map);
    }

}
