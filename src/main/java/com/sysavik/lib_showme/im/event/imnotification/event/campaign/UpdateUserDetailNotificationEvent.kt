/*
 * Binds a user and an UpdateUserDetailResource to the UpdateUserDetail campaign subtype by handing
 * all three to the generic campaign event base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UpdateUserDetailResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Adds no members; the subtype is fixed here, so callers supply only user and resource.
 */
class UpdateUserDetailNotificationEvent(
    user: IMUserEntity,
    resource: UpdateUserDetailResource
) : AbstractCampaignNotificationEvent<UpdateUserDetailResource>(
    subType = CampaignNotificationSubType.UpdateUserDetail,
    user = user,
    resource = resource
)
