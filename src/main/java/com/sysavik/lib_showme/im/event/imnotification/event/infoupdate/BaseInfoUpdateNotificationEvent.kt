/*
 * Provides an abstract base for info-update notifications that always fixes the group type to
 * PushNotificationGroupType.InfoUpdate, so subclasses supply only the sub-type, user, resource and
 * sub-resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

abstract class BaseInfoUpdateNotificationEvent<R, S>(
    subType: InfoUpdateSubType?,
    user: IMUserEntity?,
    resource: R,
    subResource: S
) : AbstractNotificationEvent<InfoUpdateSubType, R, S>(
    PushNotificationGroupType.InfoUpdate,
    subType,
    user,
    resource,
    subResource
)
