/*
 * Binds a user and a UnionPromotionResource to the UnionPromotion campaign subtype by handing all
 * three to the generic campaign event base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionPromotionResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Adds no members; the subtype is fixed here, so callers supply only user and resource.
 */
class UnionPromotionNotificationEvent(
    user: IMUserEntity,
    resource: UnionPromotionResource
) : AbstractCampaignNotificationEvent<UnionPromotionResource>(
    subType = CampaignNotificationSubType.UnionPromotion,
    user = user,
    resource = resource
)
