/*
 * Represents a room-interaction notification of subtype Link_P2P that carries a LinkP2PResource
 * and an optional user, adding no behavior beyond passing both, with that subtype, to the shared
 * base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import androidx.annotation.Nullable;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.LinkP2PResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class LinkP2PNotificationEvent extends AbstractRoomInteractionNotificationEvent<LinkP2PResource> {
    public LinkP2PNotificationEvent(@Nullable IMUserEntity user, LinkP2PResource notificationResource) {
        super(RoomInteractionNotificationSubType.Link_P2P, user, notificationResource);
    }
}
