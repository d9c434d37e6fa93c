/*
 * Builds list rows from a showcase's components and caches, per component id, the trace type, the
 * live rooms as LiveShowHolder lists and the video clips. buildGroups fills these maps and
 * collects the ids of the rooms on show. appendLiveRooms then grows one component's room list page
 * by page and numbers the new rows after the rooms already held. The single shared instance locks
 * on itself in every public method.
 */
package recommend;

import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import com.sysavik.lib_common.bean.LiveShowDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.component.BannerComponent;
import app.component.DoubleColumnComponent;
import app.component.DynamicRecommendComponent;
import app.component.LiveComponent;
import app.component.PlaceholderComponent;
import app.component.ShortVideoComponent;
import app.component.SingleColumnComponent;
import app.component2.BaseComponent;
import live.LiveGroup;
import live.LiveShowHolder;

/**
 * Turns the components of a recommend showcase into list rows and keeps, per component id, its
 * trace type, its rooms (in row position order, for opening the room list) and its clips.
 */
public class RecommendDataManager {
    private static final RecommendDataManager instance = new RecommendDataManager();

    /**
     * Keyed by component id; building a component again replaces its entries.
     */
    private final Map<String, String> componentTypes = new HashMap<>();
    private final Map<String, ArrayList<LiveShowHolder>> liveHolders = new HashMap<>();
    private final Map<String, ArrayList<VideoInfo>> videos = new HashMap<>();

    public static RecommendDataManager getInstance() {
        return instance;
    }

    /**
     * A null type is switched on as an empty string, since switching on a null String throws;
     * unlisted types get a PlaceholderComponent.
     */
    private BaseComponent create(Component component) {
        String type = component.getType() == null ? "" : component.getType();
        switch (type) {
            case Component.Type.BANNER:
                return new BannerComponent(component);
            case Component.Type.SINGLE_COLUMN:
                return new SingleColumnComponent(component);
            case Component.Type.DOUBLE_COLUMN:
                return new DoubleColumnComponent(component);
            case Component.Type.DYNAMIC_RECOMMEND:
                return new DynamicRecommendComponent(component);
            case Component.Type.LIVE_BROADCAST:
                return new LiveComponent(component);
            case Component.Type.RECOMMEND:
                return new ShortVideoComponent(component);
            default:
                return new PlaceholderComponent(component);
        }
    }

    /**
     * Rows of the components in weight order (valid items only, sorted by weight); the ids of the
     * rooms the components show are added to shownRoomIds.
     */
    public synchronized List<LiveGroup> buildGroups(List<Component> components, List<String> shownRoomIds) {
        List<LiveGroup> groups = new ArrayList<>();
        if (components == null) {
            return groups;
        }
        // Sorts a copy, leaving the caller's order alone; higher weight comes first.
        List<Component> sorted = new ArrayList<>(components);
        Collections.sort(sorted, (a, b) -> b.getWeight() - a.getWeight());
        for (Component component : sorted) {
            List<ComponentItem> items = new ArrayList<>();
            if (component.getItems() != null) {
                for (ComponentItem item : component.getItems()) {
                    if (item.isValid()) {
                        items.add(item);
                    }
                }
            }
            // Only valid items, in ComponentItem's own order, become the filter items, and they
            // are set before create so the built component sees them.
            Collections.sort(items);
            component.setFilterItems(items);
            BaseComponent built = create(component);
            ArrayList<LiveShowHolder> holders = new ArrayList<>();
            ArrayList<VideoInfo> clips = new ArrayList<>();
            // Holders take items with a live detail and clips take items with a video, both in the
            // sorted order.
            for (ComponentItem item : items) {
                if (item.getLive() != null && item.getLive().getDetail() != null) {
                    holders.add(new LiveShowHolder(item.getLive().getDetail()));
                }
                if (item.getVideo() != null) {
                    clips.add(item.getVideo());
                }
            }
            // Room ids come from the built component's filter items and are appended to the
            // caller's list; duplicates are kept.
            for (ComponentItem item : built.getFilterItems()) {
                if (item.getLive() != null && item.getLive().getDetail() != null) {
                    shownRoomIds.add(item.getLive().getDetail().getId());
                }
            }
            componentTypes.put(component.getId(), component.getSensorComponentType());
            liveHolders.put(component.getId(), holders);
            videos.put(component.getId(), clips);
            // Index 0 with page size 1 numbers these rows from 0.
            groups.addAll(built.buildSections(0, 1));
        }
        return groups;
    }

    /**
     * Rows of one more page of rooms of the live broadcast component; their positions go on from
     * the rooms the component already holds.
     */
    public synchronized List<LiveGroup> appendLiveRooms(Component liveComponent, List<LiveShowEntity> rooms) {
        ArrayList<LiveShowHolder> holders = getLiveHolders(liveComponent.getId());
        // Example: 30 rooms held and 20 new give offset 30, index 1 and page size 30, so rows 30
        // to 49; with none held, index 0 and size 0 number them from 0.
        int offset = holders.size();
        List<ComponentItem> items = new ArrayList<>();
        for (LiveShowEntity room : rooms) {
            ComponentItem item = new ComponentItem();
            item.setLive(LiveShowDetail.getInstance(room));
            items.add(item);
            holders.add(new LiveShowHolder(room));
        }
        // Stores the list back, which is needed when the id had no entry and getLiveHolders gave
        // an unstored list.
        liveHolders.put(liveComponent.getId(), holders);
        // The new items are set on a clone, not on the component passed in.
        Component page = liveComponent.clone();
        page.setFilterItems(items);
        // rows are numbered index * pageSize + i: index 1 with offset goes on after the held rooms
        // (and leaves the component title to its first rows)
        return new LiveComponent(page).buildSections(offset == 0 ? 0 : 1, offset);
    }

    public synchronized String getComponentType(String componentId) {
        return componentTypes.get(componentId);
    }

    /**
     * Returns the cached list itself, so a caller's changes reach the cache; an unknown id gives
     * an unstored empty list.
     */
    public synchronized ArrayList<LiveShowHolder> getLiveHolders(String componentId) {
        ArrayList<LiveShowHolder> holders = liveHolders.get(componentId);
        return holders == null ? new ArrayList<>() : holders;
    }

    /**
     * The cached clip list, or an unstored empty list for an unknown id.
     */
    public synchronized ArrayList<VideoInfo> getVideoList(String componentId) {
        ArrayList<VideoInfo> list = videos.get(componentId);
        return list == null ? new ArrayList<>() : list;
    }
}
