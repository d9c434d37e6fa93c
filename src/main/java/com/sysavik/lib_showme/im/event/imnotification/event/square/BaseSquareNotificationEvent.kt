package com.sysavik.lib_showme.im.event.imnotification.event.square

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Title: BaseSquareNotificationEvent
 */
open class BaseSquareNotificationEvent<R, S>(
    subType: SquareSubType,
    user: IMUserEntity, resource: R, subResource: S
) :
    AbstractNotificationEvent<SquareSubType, R, S>(
        PushNotificationGroupType.SquareStaticResource,
        subType, user, resource, subResource
    )
