/*
 * Room-interaction event for a change in the anchor's popularity value; it pairs the
 * Anchor_Population subtype with an AnchorPopulationResource and adds no behaviour beyond what the
 * base class supplies.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AnchorPopulationResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 主播人气值变化消息
 *
 */

public class AnchorPopulationNotificationEvent extends AbstractRoomInteractionNotificationEvent<AnchorPopulationResource> {

    public AnchorPopulationNotificationEvent(IMUserEntity user, AnchorPopulationResource resource) {
        super(RoomInteractionNotificationSubType.Anchor_Population, user, resource);
    }

}
