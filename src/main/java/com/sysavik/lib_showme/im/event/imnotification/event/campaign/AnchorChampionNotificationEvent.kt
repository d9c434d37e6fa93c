/*
 * Campaign event of subtype AnchorChampion whose resource is a UnionPendantResource, the same
 * resource type LootPendantNotificationEvent uses under a different subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionPendantResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class AnchorChampionNotificationEvent(
    user: IMUserEntity,
    resource: UnionPendantResource,
) : AbstractCampaignNotificationEvent<UnionPendantResource>(
    CampaignNotificationSubType.AnchorChampion,
    user,
    resource,
)
