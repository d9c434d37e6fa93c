/*
 * Maps each static-resource notification subtype to its event class, with parse turning a name
 * into a constant through EnumUtils. Unlike the room subtypes, no handler is attached.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.EnumUtils;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ReplyNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ResourceLikeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;

public enum StaticResourceNotificationSubType {
    Subscription(UserSubscriptionNotificationEvent.class),
    Reply(ReplyNotificationEvent.class),
    Like(ResourceLikeNotificationEvent.class);

    /**
     * Raw Class rather than Class<?>, set only by the constructor. Every constant passes a class
     * literal, so getEventClass never returns null.
     */
    private Class mEventClass;

    StaticResourceNotificationSubType(Class eventClass) {
        mEventClass = eventClass;
    }

    public static StaticResourceNotificationSubType parse(String name) {
        return EnumUtils.parseEnum(StaticResourceNotificationSubType.class, name);
    }

    public Class getEventClass() {
        return mEventClass;
    }
}
