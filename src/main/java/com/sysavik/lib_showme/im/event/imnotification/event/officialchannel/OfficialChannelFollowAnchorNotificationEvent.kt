package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * @Description IM通知事件
 */
@Keep
class OfficialChannelFollowAnchorNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceOfficialChannelFollow?,
    subResource: Any
) : BaseOfficialChannelNotificationEvent<ResourceOfficialChannelFollow, Any>(
    OfficialChannelSubType.FollowAnchor,
    user,
    resource,
    subResource
)
