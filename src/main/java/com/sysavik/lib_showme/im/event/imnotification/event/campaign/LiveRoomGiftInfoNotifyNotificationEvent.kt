/*
 * Campaign event carrying a GiftInfoNotifyResource under the GiftInfoNotify subtype; it adds no
 * behaviour beyond fixing those two for the live-room gift notice.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.GiftInfoNotifyResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LiveRoomGiftInfoNotifyNotificationEvent(
    user: IMUserEntity,
    resource: GiftInfoNotifyResource
) : AbstractCampaignNotificationEvent<GiftInfoNotifyResource>(
    CampaignNotificationSubType.GiftInfoNotify,
    user,
    resource
)
