/*
 * Campaign event of subtype CommonBanner that reuses CommonTopDialogResource, so banner and
 * top-dialog events share one resource type and differ only by subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class CommonBannerNotificationEvent(
    user: IMUserEntity,
    resource: CommonTopDialogResource,
) : AbstractCampaignNotificationEvent<CommonTopDialogResource>(
    CampaignNotificationSubType.CommonBanner,
    user,
    resource,
)
