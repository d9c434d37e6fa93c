package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * Link mic event for a cancel; it shares SytaToResource with the request and response events, and
 * only the subtype tells them apart.
 */
public class SytaToCancelNotificationEvent extends AbstractRoomInteractionNotificationEvent<SytaToResource>
{
    public SytaToCancelNotificationEvent(IMUserEntity userEntity, SytaToResource resource)
    {
        super(RoomInteractionNotificationSubType.Link_Cancel, userEntity, resource);
    }
}
