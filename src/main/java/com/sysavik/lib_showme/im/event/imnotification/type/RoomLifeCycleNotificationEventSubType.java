/*
 * Pairs each room life-cycle notification subtype, room destruction and the performer going
 * offline, with its event class and a NotificationHandler fetched from ServiceLocator at enum
 * initialization. Callers read both through the getters.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle.RoomAnchorOfflineNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle.RoomDestroyNotificationEvent;

import im.handler.NotificationHandler;

public enum RoomLifeCycleNotificationEventSubType {
    Destroy(RoomDestroyNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * Unlike the interaction subtypes, there is no None constant and no parse method, and both
     * constants pass a class literal, so getEventClass never returns null.
     */
    PerformanceAnchorOffline(RoomAnchorOfflineNotificationEvent.class, ServiceLocator.get(NotificationHandler.class));

    private Class<?> mEventClass;
    private NotificationHandler mHandler;

    RoomLifeCycleNotificationEventSubType(Class<?> eventClass, NotificationHandler handler) {
        mEventClass = eventClass;
        mHandler = handler;
    }

    public Class<?> getEventClass() {
        return mEventClass;
    }

    public NotificationHandler getHandler() {
        return mHandler;
    }

}
