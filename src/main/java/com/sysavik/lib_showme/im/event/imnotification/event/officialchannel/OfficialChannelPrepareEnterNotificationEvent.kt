package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description IM通知事件
 */
@Keep
class OfficialChannelPrepareEnterNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceOfficialChannelPrepareEnter?,
    subResource: Any
) : BaseOfficialChannelNotificationEvent<ResourceOfficialChannelPrepareEnter, Any>(
    OfficialChannelSubType.PrepareEnter,
    user,
    resource,
    subResource
)
