/*
 * Campaign event carrying an EggTipsResource under the EggAnchorTip subtype, so code keyed on
 * subtype sees EggAnchorTip, not a tips-named value.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.EggTipsResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class EggTipsNotificationEvent(
    user: IMUserEntity,
    resource: EggTipsResource
) : AbstractCampaignNotificationEvent<EggTipsResource>(
    CampaignNotificationSubType.EggAnchorTip,
    user,
    resource
)
