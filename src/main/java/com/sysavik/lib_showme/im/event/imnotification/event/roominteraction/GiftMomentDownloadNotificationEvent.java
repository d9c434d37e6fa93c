/*
 * Wraps a GiftMomentResource and its sending user as a room interaction notification with the
 * MOMENT_P2P subtype. The constructor hands both, with that subtype, to the base class, and the
 * class adds no behavior of its own.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftMomentResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class GiftMomentDownloadNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftMomentResource> {

    public GiftMomentDownloadNotificationEvent(IMUserEntity userEntity, GiftMomentResource resource) {
        super(RoomInteractionNotificationSubType.MOMENT_P2P, userEntity, resource);
    }
}
