package com.sysavik.lib_showme.im.event.imnotification.event.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description 发送连麦邀请给观众端
 */
class InvateAudienceSytaToEvent(user: IMUserEntity, resource: InvateAudienceSytaToResource) :
    AbstractRoomInteractionNotificationEvent<InvateAudienceSytaToResource>(
        RoomInteractionNotificationSubType.InviteAudienceSytaTo,
        user,
        resource
    )
