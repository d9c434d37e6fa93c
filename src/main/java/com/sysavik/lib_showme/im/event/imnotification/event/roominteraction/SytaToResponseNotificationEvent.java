package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * Link mic response event; it uses the same SytaToResource and differs only by the Link_Response
 * subtype.
 */
public class SytaToResponseNotificationEvent extends AbstractRoomInteractionNotificationEvent<SytaToResource>
{
    public SytaToResponseNotificationEvent(IMUserEntity userEntity, SytaToResource resource)
    {
        super(RoomInteractionNotificationSubType.Link_Response, userEntity, resource);
    }
}
