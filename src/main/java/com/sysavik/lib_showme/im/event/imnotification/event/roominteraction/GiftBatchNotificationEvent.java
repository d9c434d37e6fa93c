/*
 * Room-interaction event for a gift combo, pairing the Gift_Batch subtype with a
 * GiftBatchResource; it shares that resource type with the show event and differs from it only in
 * subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftBatchResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 送礼连刷消息
 *
 */

public class GiftBatchNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftBatchResource> {
    public GiftBatchNotificationEvent(IMUserEntity user, GiftBatchResource resource) {
        super(RoomInteractionNotificationSubType.Gift_Batch, user, resource);
    }
}
