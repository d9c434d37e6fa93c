/*
 * Base for room-crossing broadcast events: each subclass picks a
 * RoomCrossingBroadcastNotificationEventSubType and a resource type T, and this constructor pins
 * the group to RoomCrossingBroadcast before delegating to AbstractNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public abstract class AbstractRoomCrossingBroadcastNotificationEvent<T> extends AbstractNotificationEvent<RoomCrossingBroadcastNotificationEventSubType, T, Object> {
    public AbstractRoomCrossingBroadcastNotificationEvent(RoomCrossingBroadcastNotificationEventSubType type, IMUserEntity sender, T resource) {
        // The attachment slot is typed Object and always receives null here, so subclasses have no
        // way to supply one.
        super(PushNotificationGroupType.RoomCrossingBroadcast, type, sender, resource, null);
    }
}
