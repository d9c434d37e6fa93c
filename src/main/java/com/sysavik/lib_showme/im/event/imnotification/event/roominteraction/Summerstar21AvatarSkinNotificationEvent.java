/*
 * Represents the event for the SUMMERSTAR21_AVATAR_SKIN sub-type, carrying the user and a
 * Summerstar21AvatarResource to the base class without adding any rendering.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class Summerstar21AvatarSkinNotificationEvent extends AbstractRoomInteractionNotificationEvent<Summerstar21AvatarResource> {

    /**
     * The sub-type is fixed here, so callers choose only the user and the resource.
     */
    public Summerstar21AvatarSkinNotificationEvent(IMUserEntity user,  Summerstar21AvatarResource resource) {
        super(RoomInteractionNotificationSubType.SUMMERSTAR21_AVATAR_SKIN, user, resource);
    }
}
