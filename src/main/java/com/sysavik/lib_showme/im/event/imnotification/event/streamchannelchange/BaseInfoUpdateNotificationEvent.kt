/*
 * Fixes the notification group to StreamChannelChange, so subclasses supply only the subtype, user
 * and their typed resource and subresource to the shared base event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

abstract class BaseInfoUpdateNotificationEvent<R, S> constructor(
    subType: StreamChannelChangeSubType?,
    user: IMUserEntity?,

    resource: R,
    subResource: S
): AbstractNotificationEvent<StreamChannelChangeSubType, R, S>(
    PushNotificationGroupType.StreamChannelChange, subType, user,
    resource, subResource
)
