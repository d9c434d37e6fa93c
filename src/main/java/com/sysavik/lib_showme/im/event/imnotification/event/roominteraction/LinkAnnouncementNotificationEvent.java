/*
 * Pairs a LinkAnnouncementResource with its user as a room interaction notification of the
 * Link_Announcement subtype, and adds nothing beyond passing these to the base class constructor.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.LinkAnnouncementResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class LinkAnnouncementNotificationEvent extends AbstractRoomInteractionNotificationEvent<LinkAnnouncementResource>
{
    public LinkAnnouncementNotificationEvent(IMUserEntity userEntity, LinkAnnouncementResource resource)
    {
        super(RoomInteractionNotificationSubType.Link_Announcement, userEntity, resource);
    }
}
