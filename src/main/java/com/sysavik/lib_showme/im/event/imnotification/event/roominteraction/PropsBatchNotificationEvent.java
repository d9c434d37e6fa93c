/*
 * A batch-gift notification inside a room: it tags the event with sub-type Props_Batch and keeps
 * the sending user and the PropsBatchResource, with no behaviour beyond the shared base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsBatchResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 房间内互动通知消息：批量礼物
 *
 * @see RoomInteractionNotificationSubType
 */
public class PropsBatchNotificationEvent
        extends AbstractRoomInteractionNotificationEvent<PropsBatchResource> {
    public PropsBatchNotificationEvent(IMUserEntity user, PropsBatchResource resource) {
        super(RoomInteractionNotificationSubType.Props_Batch, user, resource);
    }
}
