/*
 * Room-interaction event asking for the gift combo effect to be shown; it carries the same
 * GiftBatchResource as the combo event but is tagged with the Gift_Batch_Show subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftBatchResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 展示连刷效果消息
 *
 */

public class GiftBatchShowNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftBatchResource> {
    public GiftBatchShowNotificationEvent(IMUserEntity user, GiftBatchResource resource) {
        super(RoomInteractionNotificationSubType.Gift_Batch_Show, user, resource);
    }
}
