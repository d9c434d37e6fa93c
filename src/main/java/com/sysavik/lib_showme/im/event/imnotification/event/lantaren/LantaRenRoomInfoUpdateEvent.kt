package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep

import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Notify room info updated （room title and cover）.
 */
@Keep
class LantaRenRoomInfoUpdateEvent(
    user: IMUserEntity?,
    resource: LantaRenRoomInfoUpdateEventRes?,
    subResource: Any
) : BaseLantaRenNotificationEvent<LantaRenRoomInfoUpdateEventRes, Any>(
    LantaRenSubType.RoomInfo, user, resource, subResource
)
