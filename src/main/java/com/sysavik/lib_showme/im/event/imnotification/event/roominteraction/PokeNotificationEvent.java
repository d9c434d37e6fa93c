/*
 * A poke notification inside a room: it records sub-type Poke together with the poking user and
 * the PokeResource, and adds no behaviour beyond the shared room-interaction base.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PokeResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 房间内互动通知消息：戳一戳
 *
 * @see RoomInteractionNotificationSubType
 */
public class PokeNotificationEvent
        extends AbstractRoomInteractionNotificationEvent<PokeResource> {
    public PokeNotificationEvent(IMUserEntity user, PokeResource resource) {
        super(RoomInteractionNotificationSubType.Poke, user, resource);
    }
}
