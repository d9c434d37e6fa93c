/*
 * Event for the PrepareFocus subtype of the official-channel group; its resource is a
 * ResourceOfficialChannelPrepareFocus and its subResource is untyped, while the base class
 * supplies the group type.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "OfficialChannelPrepareFocusNotificationEvent"

/**
 * @Description IM通知事件
 */
@Keep
class OfficialChannelPrepareFocusNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceOfficialChannelPrepareFocus?,
    subResource: Any
) : BaseOfficialChannelNotificationEvent<ResourceOfficialChannelPrepareFocus, Any>(
    OfficialChannelSubType.PrepareFocus,
    user,
    resource,
    subResource
)
