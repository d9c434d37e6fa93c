package com.sysavik.lib_showme.im.event.imnotification.event.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description 观众端收到主持端的取消连麦邀请
 */
class InvateAudienceLinkCancelMicEvent(user: IMUserEntity, resource: InvateAudienceSytaToResource) :
    AbstractRoomInteractionNotificationEvent<InvateAudienceSytaToResource>(
        RoomInteractionNotificationSubType.InviteAudienceSytaToCancel,
        user,
        resource
    )
