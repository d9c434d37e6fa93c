/*
 * An event for the follow popup inside the live room, typed to carry a
 * ResourceOfficialChannelPrepareFollow payload.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * description : 直播间内跟随弹窗
 */
private const val TAG = "OfficialChannelPrepareFollowNotificationEvent"

/**
 * Passes the PrepareFollow subtype to the base, along with the user, the resource and the untyped
 * sub-resource.
 */
@Keep
class OfficialChannelPrepareFollowNotificationEvent(user: IMUserEntity?, resource: ResourceOfficialChannelPrepareFollow?, subResource: Any) : BaseOfficialChannelNotificationEvent<ResourceOfficialChannelPrepareFollow, Any>(OfficialChannelSubType.PrepareFollow, user, resource, subResource)
