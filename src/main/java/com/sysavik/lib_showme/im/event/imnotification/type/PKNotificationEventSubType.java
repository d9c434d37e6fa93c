/*
 * Maps each PK subtype (status, score, anchor prop use, audience prop status and penalty) to its
 * event class and a handler. All five constants take their TagsHandler from ServiceLocator once,
 * during enum class initialization, and keep it with no setter. The constant Action is tied to
 * PKPunishmentNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKAnchorPropUsedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKAudiencePropStatusNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKPunishmentNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKScoreNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKStatusNotificationEvent;

import im.handler.NotificationHandler;
import im.handler.TagsHandler;

public enum PKNotificationEventSubType {
    /**
     * PK status
     */
    Status(PKStatusNotificationEvent.class, ServiceLocator.getService(TagsHandler.class)),
    /**
     * PK score
     */
    Score(PKScoreNotificationEvent.class, ServiceLocator.getService(TagsHandler.class)),
    /**
     * PK anchor prop
     */
    AnchorPropUsed(PKAnchorPropUsedNotificationEvent.class, ServiceLocator.getService(TagsHandler.class)),
    /**
     * PK audience prop
     */
    AudiencePropStatus(PKAudiencePropStatusNotificationEvent.class, ServiceLocator.getService(TagsHandler.class)),
    /**
     * PK penalty
     */
    Action(PKPunishmentNotificationEvent.class, ServiceLocator.getService(TagsHandler.class));

    /**
     * Target class
     */
    private Class<?> mEventClass;
    /**
     * Handler
     */
    private NotificationHandler mHandler;

    /**
     * The parameter is TagsHandler, narrower than the stored NotificationHandler field, so only
     * TagsHandler instances can be passed, and getHandler returns them widened.
     */
    PKNotificationEventSubType(Class<?> eventClass, TagsHandler handler) {
        mEventClass = eventClass;
        mHandler = handler;
    }

    /**
     * Every constant in this enum has a non-null event class.
     */
    public Class<?> getEventClass() {
        return mEventClass;
    }

    public NotificationHandler getHandler() {
        return mHandler;
    }
}
