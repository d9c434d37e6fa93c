/*
 * Campaign event of subtype CommonTopDialog using CommonTopDialogResource, the same resource type
 * CommonBannerNotificationEvent uses under the CommonBanner subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class CommonTopDialogNotificationEvent(
    user: IMUserEntity,
    resource: CommonTopDialogResource
) : AbstractCampaignNotificationEvent<CommonTopDialogResource>(
    CampaignNotificationSubType.CommonTopDialog,
    user,
    resource
)
