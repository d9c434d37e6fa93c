/*
 * Holds a single gift subtype, DrawInfo, which pairs the doodle animation event class with an
 * AcceptHandler fetched from ServiceLocator when the enum class initializes.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.doddle.DoddleGiftAnimationNotificationEvent;

import im.handler.NotificationHandler;
import im.handler.AcceptHandler;

public enum GiftNotificationEventSubType {
    /**
     * 涂鸦礼物
     */
    DrawInfo(DoddleGiftAnimationNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * There is no None entry here, so getEventClass never returns null.
     */
    ;
    /**
     * 目标类
     */
    private Class<?> mEventClass;
    /**
     * 处理器
     */
    private NotificationHandler mHandler;

    GiftNotificationEventSubType(Class<?> eventClass, NotificationHandler handler) {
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
