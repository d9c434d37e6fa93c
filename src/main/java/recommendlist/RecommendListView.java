package recommendlist;

import com.sysavik.lib_common.view.baseview.BaseView;

import live.LiveGroupPage;

/**
 * The home recommend list as its presenter sees it.
 */
public interface RecommendListView extends BaseView {

    /**
     * A request has finished; the refresh and load-more indicators close.
     */
    void onLoadComplete();

    void onLoadFailed();

    /**
     * The showcase's own component rows, shown above the first page of rooms.
     */
    void onTopGroupsLoaded(LiveGroupPage liveGroupPage);

    /**
     * One page of room rows; getPageSize is the last page index that can still be loaded.
     */
    void onGroupsLoaded(LiveGroupPage liveGroupPage);
}
