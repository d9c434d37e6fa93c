package com.sysavik.lib_showme.im.event.imnotification.event.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description 主持人端收到观众的回复信息
 */
class InvateAudienceSytaToRespEvent(user: IMUserEntity, resource: InvateAudienceSytaToResource) :
    AbstractRoomInteractionNotificationEvent<InvateAudienceSytaToResource>(
        RoomInteractionNotificationSubType.InviteAudienceSytaToResp,
        user,
        resource
    )
