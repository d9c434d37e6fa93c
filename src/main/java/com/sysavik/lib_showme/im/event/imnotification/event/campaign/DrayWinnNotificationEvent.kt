/*
 * Campaign event that pairs the DrayWinn subtype with a DrayWinnResource; it adds no behaviour
 * beyond fixing those two.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.DrayWinnResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class DrayWinnNotificationEvent(
    user: IMUserEntity,
    resource: DrayWinnResource
) : AbstractCampaignNotificationEvent<DrayWinnResource>(
    CampaignNotificationSubType.DrayWinn,
    user,
    resource
)
