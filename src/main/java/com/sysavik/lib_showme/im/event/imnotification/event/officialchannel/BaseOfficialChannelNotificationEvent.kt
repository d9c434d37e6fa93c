package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description IM通知事件基类
 */
abstract class BaseOfficialChannelNotificationEvent<R, S>(
    subType: OfficialChannelSubType?,
    user: IMUserEntity?,
    resource: R?,
    subResource: S
) : AbstractNotificationEvent<OfficialChannelSubType, R, S>(
    PushNotificationGroupType.OfficialChannelInteraction,
    subType,
    user,
    resource,
    subResource
)
