/*
 * Room-interaction event announcing a change in the room's audience count; it pairs the Audiences
 * subtype with an AudiencesResource and passes both, with the user, to the base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AudiencesResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 观众数量变化消息
 */

public class AudiencesNotificationEvent extends AbstractRoomInteractionNotificationEvent<AudiencesResource> {

    public AudiencesNotificationEvent(IMUserEntity user, AudiencesResource resource) {
        super(RoomInteractionNotificationSubType.Audiences, user, resource);
    }


}
