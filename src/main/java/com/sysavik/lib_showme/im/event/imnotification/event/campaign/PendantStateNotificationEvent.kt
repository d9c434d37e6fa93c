/*
 * Campaign event carrying a PendantPositionResource under the PendantFrame subtype, so
 * subtype-based dispatch sees PendantFrame rather than a state-named value.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.PendantPositionResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class PendantStateNotificationEvent(
    user: IMUserEntity,
    resource: PendantPositionResource
) : AbstractCampaignNotificationEvent<PendantPositionResource>(
    CampaignNotificationSubType.PendantFrame,
    user,
    resource
)
