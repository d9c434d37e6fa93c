/*
 * Hooks a RecyclerView into ExposureTracker and turns tracked item positions into
 * SensorDataExposure records. registerExposure starts tracking with a map from view-holder class
 * to target view id. Each tracker callback carries two sets: records for registerItems are stored
 * in ExposureCache under pageTag and the list's hashCode, and records for unregisterItems are
 * reported at once. reportCachedExposures later reports what the cache returns for pageTag.
 * setPageVisible, unregisterExposure and stopExposure forward state to the adapter and the
 * tracker.
 */
package com.sysavik.module_main.home.recommend.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.bean.SensorDataExposure;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.adapter.RecommendOuterAdapter;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendBannerHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendClipHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendDoubleLiveHolder;
import com.sysavik.module_main.home.recommend.adapter.holder.RecommendSingleLiveHolder;

import exposure.ExposureTracker;
import app.exposure.ExposureParams;
import app.exposure.ItemExposure;
import live.LiveGroup;
import live.LiveListItem;
import recommend.RecommendDataManager;

import sensor.ExposureBuilder;
import sensor.ExposureCache;
import exposure.ExposureReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 首页推荐页曝光处理类 自动上报 (1.缓存上报 2.实时上报)
 */
class RecommendExposureHelper {
    private String pageTag;
    private String pageName;

    public RecommendExposureHelper(String pageTag, String pageName) {
        this.pageTag = pageTag;
        this.pageName = pageName;
    }

    /**
     * Requires the list's adapter to be a RecommendOuterAdapter, since it is cast without a check.
     * Tracked positions count header views, so the header count is subtracted to index the
     * adapter's data: with 1 header, position 3 reads group 3 - 1 = 2. Groups that are null, have
     * getIndex() 4 or 1, or yield no record are skipped in both loops.
     */
    private void reportExposure(RecyclerView recyclerView, Set<ItemExposure> unregisterItems, Set<ItemExposure> registerItems) {
        Set<SensorDataExposure> cachedData = new HashSet<>();
        for (ItemExposure data : registerItems) {
            LiveGroup group = ((RecommendOuterAdapter) recyclerView.getAdapter()).getItem(data.position - ((RecommendOuterAdapter) recyclerView.getAdapter()).getHeaderLayoutCount());
            if (group != null && group.getIndex() != 4 && group.getIndex() != 1) {
                SensorDataExposure dataExposure = buildExposure(group);
                if (dataExposure != null) {
                    cachedData.add(dataExposure);
                }
            }
        }
        // The set is handed to the cache even when empty, keyed by pageTag and this RecyclerView's
        // hashCode.
        ExposureCache.getInstance().put(pageTag,recyclerView.hashCode(), cachedData);

        // Items in unregisterItems bypass the cache and are reported immediately, one call per
        // built record.
        for (ItemExposure data : unregisterItems) {
            LiveGroup group = ((RecommendOuterAdapter) recyclerView.getAdapter()).getItem(data.position - ((RecommendOuterAdapter) recyclerView.getAdapter()).getHeaderLayoutCount());
            if (group != null && group.getIndex() != 4 && group.getIndex() != 1) {
                SensorDataExposure dataExposure = buildExposure(group);
                if (dataExposure != null) {
                    ExposureReporter.report(dataExposure);
                }
            }
        }
    }

    /**
     * Uses only the group's first item, plus the group's name, icon URL and the component type
     * RecommendDataManager returns for that name. A null or empty item list returns null, which
     * both loops in reportExposure skip.
     */
    private SensorDataExposure buildExposure(LiveGroup group) {
        SensorDataExposure dataExposure = null;
        if (group.getItems() != null && !group.getItems().isEmpty()) {
            LiveListItem item = group.getItems().get(0);
            dataExposure = ExposureBuilder.build(item, pageTag, pageName, group.getName(), group.getIconUrl(), RecommendDataManager.getInstance().getComponentType(group.getName()));
        }
        return dataExposure;
    }


    /**
     * Reports each record the cache returns for pageTag, in the set's iteration order.
     */
    protected void reportCachedExposures() {
        //曝光上报
        Set<SensorDataExposure> cached = ExposureCache.getInstance().getCached(pageTag);
        for (SensorDataExposure data : cached) {
            ExposureReporter.report(data);
        }
    }

    /**
     * Does nothing for a missing or empty adapter. Otherwise it clears the adapter's exposure
     * state when it is a RecommendOuterAdapter, then has the tracker register the list and at once
     * unregister it.
     */
    protected void unregisterExposure(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        if (recyclerView.getAdapter() instanceof RecommendOuterAdapter) {
            ((RecommendOuterAdapter) recyclerView.getAdapter()).unRegisterExposure();
        }
        ExposureTracker.getInstance().register(recyclerView);
        ExposureTracker.getInstance().unregister(recyclerView);
    }

    /**
     * Ignored unless the adapter is a RecommendOuterAdapter.
     */
    protected void setPageVisible(RecyclerView recyclerView, boolean isVisible) {
        if (recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof RecommendOuterAdapter)) {
            return;
        }
        ((RecommendOuterAdapter) recyclerView.getAdapter()).isPageVisible(isVisible);
    }

    /**
     * Returns without tracking when no adapter is set. The callback lambda captures this
     * recyclerView, so every report is resolved against this list's adapter.
     */
    public void registerExposure(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() == null) {
            return;
        }
        // Raw map from view-holder class to the id of a view inside that holder, given to the
        // tracker as the holder's target: the cover image for single and double live holders, the
        // inner card list for clips, the banner view for banners.
        Map targets = new HashMap<>();
        targets.put(RecommendSingleLiveHolder.class, R.id.iv_live_cover);
        targets.put(RecommendDoubleLiveHolder.class, R.id.iv_live_cover);
        targets.put(RecommendClipHolder.class, R.id.recyclerview_card);
        targets.put(RecommendBannerHolder.class, R.id.banner_recommend);
        // 设置曝光配置
        ExposureParams config = new ExposureParams(
                0,
                1.0,
                targets
        );
        // 开始曝光监听
        ExposureTracker.getInstance().startTracking(recyclerView, config, true,
                (unregisterItems, registerItems) -> reportExposure(recyclerView, unregisterItems, registerItems));
    }

    /**
     * Clears adapter exposure state only for a RecommendOuterAdapter, but stops tracking for any
     * list.
     */
    protected void stopExposure(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof RecommendOuterAdapter) {
            ((RecommendOuterAdapter) recyclerView.getAdapter()).unRegisterExposure();
        }
        // 停止曝光监听
        ExposureTracker.getInstance().stopTracking(recyclerView);
    }
}
