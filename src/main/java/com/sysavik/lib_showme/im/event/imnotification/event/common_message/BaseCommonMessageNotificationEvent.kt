/*
 * Fixes the notification group to CommonMessage for its subclasses. Unlike the chat-greet base, it
 * is open, and its resource and sub-resource parameters are typed R and S directly rather than as
 * nullable.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

open class BaseCommonMessageNotificationEvent<R, S>(
    subType: CommomMessageSubType?,
    user: IMUserEntity?,
    resource: R,
    subResource: S
) : AbstractNotificationEvent<CommomMessageSubType, R, S>(
    PushNotificationGroupType.CommonMessage,
    subType,
    user,
    resource,
    subResource
)
