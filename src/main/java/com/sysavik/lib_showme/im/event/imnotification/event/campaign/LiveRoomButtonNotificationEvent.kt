/*
 * Campaign event of subtype LiveRoomButton whose resource is a QuickGiftResource, so the button
 * notification's data is read through the quick-gift resource type.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.QuickGiftResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LiveRoomButtonNotificationEvent(
    user: IMUserEntity,
    resource: QuickGiftResource
) : AbstractCampaignNotificationEvent<QuickGiftResource>(
    CampaignNotificationSubType.LiveRoomButton,
    user,
    resource
)
