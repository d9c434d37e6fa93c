/*
 * Base class for live-room interaction events: each subclass passes only its own subtype, user and
 * typed resource, and this class fills in the RoomInteraction group. The type parameter R lets
 * getResource return each subclass's own resource type, so subclasses read their resource fields
 * without casts.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 直播间互动
 *
 */
public class AbstractRoomInteractionNotificationEvent<R extends CommonRoomResource> extends AbstractNotificationEvent<RoomInteractionNotificationSubType, R, Object> {
    public AbstractRoomInteractionNotificationEvent(RoomInteractionNotificationSubType notificationSubType, IMUserEntity user, R resource) {
        // The last argument is always null for events of this group.
        super(PushNotificationGroupType.RoomInteraction, notificationSubType, user, resource, null);
    }

    @Override
    public R getResource() {
        return super.getResource();
    }
}
