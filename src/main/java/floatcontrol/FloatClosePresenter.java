/*
 * Forwards room data to the close float view without keeping state of its own: stage details go to
 * its last-alive display and search results to its recommend list.
 */
package floatcontrol;

import com.sysavik.lib_common.bean.RoomStage;
import com.sysavik.lib_common.bean.SearchDetail;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCloseView;

public class FloatClosePresenter extends FloatViewController<FloatViewCloseView> {

    public FloatClosePresenter(FloatViewCloseView floatViewCloseView) {
        super(floatViewCloseView);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void clearQueue() {

    }

    public void showStage(RoomStage.RoomStageDetail data) {
        view.showLastAlive(data);
    }

    public void showSearchResult(SearchDetail data) {
        view.showRecommendList(data);
    }

    /**
     * Reads the live show from activityListener on each call rather than caching it.
     */
    public void showRoomInfo() {
        view.bindStreamer(activityListener.getLiveShow());
    }
}
