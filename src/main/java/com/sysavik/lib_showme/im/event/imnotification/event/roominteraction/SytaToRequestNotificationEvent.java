/*
 * Wraps a SytaToResource and its user as a room interaction notification of the Link_Request
 * subtype, passing both to the base class; setting that subtype is all this class does.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class SytaToRequestNotificationEvent extends AbstractRoomInteractionNotificationEvent<SytaToResource>
{
    public SytaToRequestNotificationEvent(IMUserEntity userEntity, SytaToResource resource)
    {
        super(RoomInteractionNotificationSubType.Link_Request, userEntity, resource);
    }
}
