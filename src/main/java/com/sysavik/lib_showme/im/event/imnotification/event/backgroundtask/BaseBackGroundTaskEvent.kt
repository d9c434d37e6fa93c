package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 后台任务
 */
abstract class BaseBackGroundTaskEvent<R, S> constructor(
    subType: BackGroundTaskSubType?,
    user: IMUserEntity?,
    resource: R?,
    subResource: S
) : AbstractNotificationEvent<BackGroundTaskSubType, R, S>(
    PushNotificationGroupType.BackgroundTask,
    subType,
    user,
    resource,
    subResource
)
