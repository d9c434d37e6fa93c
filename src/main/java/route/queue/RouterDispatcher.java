package route.queue;

import com.sysavik.lib_common.bean.RouterEvent;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.service.RouterEventHandler;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;

import java.util.LinkedList;
import java.util.Queue;

import app.router.RouterCache;

/**
 * 自定义推送路由调度器
 */

public class RouterDispatcher {
    /**
     * Static, so it is shared across all instances, while pending belongs to each instance.
     */
    private static boolean ready;
    private Queue<RouterEvent> pending = new LinkedList<>();

    public static RouterDispatcher getInstance() {
        return ServiceLocator.get(RouterDispatcher.class);
    }

    public static void setReady(boolean ready) {
        RouterDispatcher.ready = ready;
    }

    public void routeEvent(RouterEvent event) {
        // While the profile is not visible, events are queued and replayed in order by
        // flushPending.
        if (!ProfileFlagStore.getInstance().isVisible()) {
            pending.offer(event);
            return;
        }

        // When not ready, the app is brought to the front and the event itself is dropped, not
        // queued.
        if (!ready) {
            RouterEventHandler.getInstance().bringAppToFront();
            return;
        }

        RouterEventHandler.getInstance().handleRouterEvent(event);
    }

    /**
     * Replaying through routeEvent can queue again if the profile is still hidden. Such events go
     * to a fresh queue, so this loop drains only the events that were pending when it started.
     */
    public void flushPending() {
        Queue<RouterEvent> toFlush = pending;
        pending = new LinkedList<>();
        while (!toFlush.isEmpty()) {
            routeEvent(toFlush.poll());
        }
    }

    public void flushCached() {
        // Drains the shared cache through the same visibility and ready checks as live events.
        while (!RouterCache.getInstance().isEmpty()) {
            routeEvent(RouterCache.getInstance().dequeue());
        }
    }
}
