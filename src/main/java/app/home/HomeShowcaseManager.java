/*
 * Turns the showcase headers of a home response into tab entries. When they differ from the stored
 * list, it replaces that list and posts a ShowcaseUpdatedEvent on the default EventBus.
 * updateShowcases compares and stores through the instance returned by ServiceLocator, not
 * necessarily the receiver.
 */
package app.home;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.HomeHeader;
import com.sysavik.lib_common.bean.HomeResponse;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import app.event.ShowcaseUpdatedEvent;
import app.tab.TabInfo;

import org.greenrobot.eventbus.EventBus;

public class HomeShowcaseManager {

    private List<TabInfo> showcases;

    /**
     * "Normal" maps to the recommend route; every other type, including null, maps to the short
     * video player route.
     */
    private String fragmentRouteOf(String type) {
        return TextUtils.equals(type,"Normal") ?
                "/recommend/fragment"
                : "/short_video_player/fragment";
    }

    public static HomeShowcaseManager getInstance() {
        return ServiceLocator.get(HomeShowcaseManager.class);
    }

    private boolean isFixClip(String type) {
        return TextUtils.equals(type, "Fix_Clip");
    }

    /**
     * Compares by position using each TabInfo's toString, so a reordered list counts as changed,
     * and a null stored list always does. otherShowcases must be non-null.
     */
    private boolean hasChanged(List<TabInfo> otherShowcases) {
        if (showcases == null) {
            return true;
        }
        if (showcases.size() != otherShowcases.size()) {
            return true;
        }
        for (int i = 0; i < showcases.size(); ++i) {
            if (!showcases.get(i).toString().equals(otherShowcases.get(i).toString())) {
                return true;
            }
        }
        return false;
    }

    private void setShowcases(List<TabInfo> showcases) {
        this.showcases = showcases;
    }

    /**
     * Empties the stored list in place, so any later non-empty update differs in size and triggers
     * an event.
     */
    public  void clearShowcases() {
        if (showcases != null) {
            showcases.clear();
        }
    }

    public void updateShowcases(HomeResponse response) {
        // A missing detail or an empty or null header list returns early, leaving the stored
        // showcases untouched and posting no event.
        if (response.getDetail() == null) {
            return;
        }
        if (response.getDetail().getShowcaseHeaders() == null
                || response.getDetail().getShowcaseHeaders().isEmpty()) {
            return;
        }
        List<TabInfo> showcases = new ArrayList<>();
        for (HomeHeader header : response.getDetail().getShowcaseHeaders()) {
            showcases.add(
                    new TabInfo(
                            header.getTitle(),
                            fragmentRouteOf(header.getType()),
                            header.getName(),
                            isFixClip(header.getType()),
                            header.getId()
                    )
            );
        }
        if (!getInstance().hasChanged(showcases)) {
            return;
        }
        // The new list is already stored when the event is posted.
        getInstance().setShowcases(showcases);
        EventBus.getDefault().post(new ShowcaseUpdatedEvent());
    }

}
