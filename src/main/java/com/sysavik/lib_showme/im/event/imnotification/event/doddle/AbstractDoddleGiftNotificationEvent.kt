/*
 * Declares an open generic base for doddle gift notifications that passes its group type, gift
 * sub-type, user, resource of type R and an untyped sub-resource straight to
 * AbstractNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.doddle

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.GiftNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

open class AbstractDoddleGiftNotificationEvent<R> (
    groupType: PushNotificationGroupType?,
    subType: GiftNotificationEventSubType?,
    user: IMUserEntity?,
    resource: R,
    subResource: Any?
) : AbstractNotificationEvent<GiftNotificationEventSubType, R, Any?>(groupType, subType, user, resource, subResource)
