/*
 * Campaign event that pairs the Level subtype with a LevelResource; it adds no behaviour beyond
 * fixing those two values.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.LevelResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LevelNotificationEvent(
    user: IMUserEntity,
    resource: LevelResource,
) : AbstractCampaignNotificationEvent<LevelResource>(
    CampaignNotificationSubType.Level,
    user,
    resource,
)
