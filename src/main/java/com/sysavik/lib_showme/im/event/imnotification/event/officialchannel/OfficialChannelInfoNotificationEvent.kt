/*
 * Event for the Info subtype of the official-channel group; its resource carries a mode and
 * channel data, and its subResource is untyped.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

@Keep
class OfficialChannelInfoNotificationEvent(
    user: IMUserEntity?,
    resource: OfficialChannelInfoNotificationEventResource?,
    subResource: Any
) : BaseOfficialChannelNotificationEvent<OfficialChannelInfoNotificationEventResource, Any>(
    OfficialChannelSubType.Info,
    user,
    resource,
    subResource
)
