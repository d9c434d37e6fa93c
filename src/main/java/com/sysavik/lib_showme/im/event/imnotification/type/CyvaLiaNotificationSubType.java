/*
 * Maps each sign-in, level-up and room task subtype to the event class to build and the
 * NotificationHandler that processes it. Handlers are fetched from ServiceLocator once, while the
 * enum class initializes, and are kept with no setter, so the locator must already hold them at
 * that point. SignIn and LevelUp use SoundHandler, and the two room task entries use
 * NotificationHandler itself.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaLevelUpNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaSignInNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaTaskRoomDurationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.CyvaLiaTaskRoomEntryNotificationEvent;

import im.handler.NotificationHandler;
import im.handler.SoundHandler;

public enum CyvaLiaNotificationSubType {
    /**
     * Has no event class and no handler; both getters return null for it.
     */
    None(null, null),
    /**
     * Sign in
     */
    SignIn(CyvaLiaSignInNotificationEvent.class, ServiceLocator.getService(SoundHandler.class)),
    /**
     * Level up
     */
    LevelUp(CyvaLiaLevelUpNotificationEvent.class, ServiceLocator.getService(SoundHandler.class)),
    /**
     * Room entry
     */
    RoomEntry(CyvaLiaTaskRoomEntryNotificationEvent.class, ServiceLocator.getService(NotificationHandler.class)),
    /**
     * Room duration
     */
    RoomDuration(CyvaLiaTaskRoomDurationNotificationEvent.class, ServiceLocator.getService(NotificationHandler.class)),;

    /**
     * Event class
     */
    private Class<?> mEventClass;
    /**
     * Handler
     */
    private NotificationHandler mHandler;

    CyvaLiaNotificationSubType(Class<?> eventClass, NotificationHandler handler) {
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
