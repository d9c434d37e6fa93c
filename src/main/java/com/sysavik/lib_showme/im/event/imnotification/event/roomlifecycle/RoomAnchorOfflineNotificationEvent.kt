package com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle

import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * <p>
 * Title: RoomAnchorOfflineNotificationEvent
 * </p>
 */
class RoomAnchorOfflineNotificationEvent(user: IMUserEntity, resource: RoomAnchorOfflineNotificationEventResource, subResource: Any?) :
    AbstractRoomLifeCycleNotificationEvent<RoomAnchorOfflineNotificationEventResource>(
        RoomLifeCycleNotificationEventSubType.PerformanceAnchorOffline,
        user, resource, subResource
    )
