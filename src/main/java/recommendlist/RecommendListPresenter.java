/*
 * Loads one showcase by refId. The first request builds its component rows with
 * RecommendDataManager and remembers its live broadcast component; requestPage then fetches that
 * component's rooms page by page. The ids of rooms the components already show are gathered in
 * shownRoomIds and sent with every page request, so the server leaves them out. Every result goes
 * to the view as a LiveGroupPage named after refId.
 */
package recommendlist;

import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.HomeResponse;
import com.sysavik.lib_common.bean.LiveShowItems;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;
import live.LiveGroup;
import live.LiveGroupPage;
import recommend.RecommendDataManager;

/**
 * Loads one recommend showcase: its components first (the top rows), then the live rooms of its
 * live broadcast component page by page, leaving out the rooms the other components already show.
 */
public class RecommendListPresenter extends BasePresenter<RecommendListView> {
    private final String refId;
    private Component liveComponent;
    /**
     * Filled by buildGroups on each first-page load and cleared before it.
     */
    private final ArrayList<String> shownRoomIds = new ArrayList<>();

    public RecommendListPresenter(String refId) {
        this.refId = refId;
    }

    public void requestFirstPage() {
        ApiClient.getHttpService().getShowCaseLoad(refId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<HomeResponse>() {
                    @Override
                    protected void onSuccess(HomeResponse response) {
                        List<Component> components = response.getDetail() == null || response.getDetail().getShowcase() == null
                                ? null : response.getDetail().getShowcase().getComponents();
                        // A refresh starts over: the old live component and shown ids are dropped
                        // before the new showcase is read.
                        liveComponent = null;
                        shownRoomIds.clear();
                        if (components != null) {
                            // The loop does not stop at a match, so with two live broadcast
                            // components the last one is used.
                            for (Component c : components) {
                                if (Component.Type.LIVE_BROADCAST.equals(c.getType())) {
                                    liveComponent = c;
                                }
                            }
                        }
                        view.onTopGroupsLoaded(page(RecommendDataManager.getInstance().buildGroups(components, shownRoomIds), 0));
                        // Without a live component no room pages exist, so the load ends with an
                        // empty rooms page.
                        if (liveComponent == null) {
                            view.onLoadComplete();
                            view.onGroupsLoaded(page(new ArrayList<>(), 0));
                        } else {
                            requestPage(0, 30);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed();
                    }
                });
    }

    /**
     * pageIndex is zero-based; the server counts pages from 1.
     */
    public void requestPage(int pageIndex, int pageSize) {
        if (liveComponent == null) {
            view.onLoadComplete();
            return;
        }
        // Kept in a local so this response appends to the component it was asked for, even if a
        // refresh replaces the field meanwhile.
        Component component = liveComponent;
        ApiClient.getHttpService().getHomeLiveAll(component.getRoomType(), shownRoomIds, pageIndex + 1, pageSize)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LiveShowItems>() {
                    @Override
                    protected void onSuccess(LiveShowItems items) {
                        view.onLoadComplete();
                        // A null item list yields no rows and leaves the held rooms untouched.
                        List<LiveGroup> groups = items.getItems() == null ? new ArrayList<>()
                                : RecommendDataManager.getInstance().appendLiveRooms(component, items.getItems());
                        // The last loadable index is pages minus one, clamped at 0: 5 pages give
                        // 4, and 0 pages give 0.
                        view.onGroupsLoaded(page(groups, Math.max(items.getPages() - 1, 0)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed();
                    }
                });
    }

    /**
     * The page size field carries the last page index, as the view reads it.
     */
    private LiveGroupPage page(List<LiveGroup> groups, int lastPageIndex) {
        LiveGroupPage page = new LiveGroupPage();
        page.setName(refId);
        page.setGroups(groups);
        page.setPageSize(lastPageIndex);
        return page;
    }
}
