/*
 * Campaign event that pairs the BlindBox subtype with a BlindBoxResource; it adds no behaviour
 * beyond fixing those two.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.BlindBoxResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class BlindBoxNotificationEvent(
    user: IMUserEntity,
    resource: BlindBoxResource
) : AbstractCampaignNotificationEvent<BlindBoxResource>(
    CampaignNotificationSubType.BlindBox,
    user,
    resource
)
