/*
 * An event that carries a star-value update as a ResourceOfficialChannelStartNum payload.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "OfficialChannelStarNumNotificationEvent"

/**
 * Kept under code shrinking, because OfficialChannelSubType refers to this class through its Class
 * object.
 */
@Keep
class OfficialChannelStarNumNotificationEvent(user: IMUserEntity?, resource: ResourceOfficialChannelStartNum?, subResource: Any) : BaseOfficialChannelNotificationEvent<ResourceOfficialChannelStartNum, Any>(OfficialChannelSubType.FollowAnchor, user, resource, subResource){

}
