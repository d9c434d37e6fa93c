/*
 * Tracks which short-video items of one RecyclerView have been seen and reports them, gated by a
 * visibility mode. start registers the list with ExposureManager, whose callback passes the
 * visible items and the items that may be exposed. collectExposures maps their positions to
 * adapter items, keeps the second group as pending and, in mode 1, reports the visible ones at
 * once. onModeChanged(1) reports every pending item and stores their exposures in ExposureCache
 * under the page id and the list's hash, while other modes store an empty set there. stop clears
 * the pending items and unregisters the list.
 */
package exposure2;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.SensorDataExposure;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.recommend.adapter.RecommendInnerClipAdapter;

import app.exposure.ExposureParams;
import app.exposure.ItemExposure;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.exposure.ExposureManager;
import recommend.RecommendDataManager;
import live.LiveGroup;
import live.LiveListItem;
import exposure.ExposureReporter;
import sensor.ExposureBuilder;
import sensor.ExposureCache;

public class ListExposureTracker {

    private String pageId;
    private String pageName;
    private WeakReference<RecyclerView> recyclerView;
    /**
     * This is -1 until onModeChanged is called, and only 1 lets items be reported.
     */
    private int mode = -1;

    /**
     * Returns null when start has not kept a list or the list has been garbage-collected; callers
     * then skip the cache.
     */
    private Integer getRecyclerId() {
        if (recyclerView != null && recyclerView.get() != null) {
            // The list's identity hash serves as a key for ExposureCache.
            return recyclerView.get().hashCode();
        }
        return null;
    }

    private Set<ExposureItem> pendingItems = new HashSet<>();

    private void collectExposures(LiveGroup moduleEntity, Set<ItemExposure> visibilityInfos, Set<ItemExposure> canExposureLiveRooms) {
        RecyclerView listView = recyclerView.get();
        if (listView == null) return;
        RecommendInnerClipAdapter adapter = (RecommendInnerClipAdapter) listView.getAdapter();
        if (adapter == null) return;

        // Pending items are replaced rather than accumulated, so they reflect only the latest
        // callback.
        pendingItems.clear();

        for (ItemExposure i : canExposureLiveRooms) {

            // Adapter positions include header rows: with one header, position 3 maps to data item
            // 2.
            LiveListItem item = adapter.getItem(i.position - adapter.getHeaderLayoutCount());
            pendingItems.add(new ExposureItem(item, moduleEntity.getName(), moduleEntity.getIconUrl()));
        }
        // Outside mode 1 the visible items are not reported, and the pending set waits for
        // onModeChanged(1).
        if (mode != 1) return;
        for (ItemExposure i : visibilityInfos) {

            LiveListItem item = adapter.getItem(i.position - adapter.getHeaderLayoutCount());

            reportItem(new ExposureItem(item, moduleEntity.getName(), moduleEntity.getIconUrl()));
        }
    }

    private void reportItem(ExposureItem item) {
        // The ExposureItem's pageId and pageName fields, which collectExposures fills with the
        // module name and icon URL, are passed as the module arguments. The component type is
        // looked up by that module name.
        ExposureReporter.report(ExposureBuilder.build(item.item, pageId, pageName, item.pageId, item.pageName, RecommendDataManager.getInstance().getComponentType(item.pageId)));
    }

    public void onModeChanged(int newMode) {
        this.mode = newMode;
        if (mode == 1) {
            //上报已经展示出来的
            Set<ExposureItem> collect = new HashSet<>(pendingItems);
            for (ExposureItem i : collect) {
                reportItem(i);
            }
            Set<SensorDataExposure> set = new HashSet<>();
            for (ExposureItem i : collect) {
                SensorDataExposure exp = ExposureBuilder.build(i.item, pageId, pageName, i.pageId, i.pageName, RecommendDataManager.getInstance().getComponentType(i.pageId));
                set.add(exp);
            }
            // The set given to ExposureCache holds the same exposures as those just reported,
            // keyed by page and list.
            if (getRecyclerId() != null) {
                ExposureCache.getInstance().put(pageId, getRecyclerId(), set);
            }
        } else if (getRecyclerId() != null) {
            //非展示模式
            ExposureCache.getInstance().put(pageId, getRecyclerId(), new HashSet<>());
        }
    }

    public void start(RecyclerView recyclerView, String pageId, String pageName, LiveGroup moduleEntity) {
        // A list without an adapter is not tracked, and any earlier list and page stay in place.
        if (recyclerView.getAdapter() == null) return;
        this.recyclerView = new WeakReference<>(recyclerView);
        this.pageId = pageId;
        this.pageName = pageName;

        Map<Class<? extends RecyclerView.ViewHolder>, Integer> clsNameMapIds = new HashMap<>();
        // Only BaseViewHolder rows are mapped, each to its iv_short_video view.
        clsNameMapIds.put(BaseViewHolder.class, R.id.iv_short_video);
        ExposureManager.getInstance().register(recyclerView, new ExposureParams(1, 1.0, clsNameMapIds), true, (visibility, canExposureLiveRooms) -> {
            collectExposures(moduleEntity, visibility, canExposureLiveRooms);
        });
    }

    public void stop() {
        pendingItems.clear();
        if (recyclerView != null) {
            ExposureManager.getInstance().unregister(
                    recyclerView.get()
            );
        }
    }

    static class ExposureItem {
        LiveListItem item;
        String pageId;
        String pageName;

        public ExposureItem(LiveListItem item, String pageId, String pageName) {
            this.item = item;
            this.pageId = pageId;
            this.pageName = pageName;
        }
    }
}
