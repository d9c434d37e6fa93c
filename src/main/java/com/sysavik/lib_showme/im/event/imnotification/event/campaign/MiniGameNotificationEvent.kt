/*
 * Campaign event that pairs the MiniGame subtype with a MiniGameDialogResource; it adds no
 * behaviour beyond fixing those two values.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.MiniGameDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class MiniGameNotificationEvent(
    user: IMUserEntity,
    resource: MiniGameDialogResource,
) : AbstractCampaignNotificationEvent<MiniGameDialogResource>(
    CampaignNotificationSubType.MiniGame,
    user,
    resource,
)
