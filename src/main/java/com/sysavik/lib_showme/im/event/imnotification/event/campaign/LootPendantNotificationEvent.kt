/*
 * Campaign event of subtype LootPendant using UnionPendantResource, the same resource type
 * AnchorChampionNotificationEvent uses under the AnchorChampion subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionPendantResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LootPendantNotificationEvent(
    user: IMUserEntity,
    resource: UnionPendantResource
) : AbstractCampaignNotificationEvent<UnionPendantResource>(
    CampaignNotificationSubType.LootPendant,
    user,
    resource
)
