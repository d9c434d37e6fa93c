package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionPendantResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 联盟挂件
 */
class UnionGloryNotificationEvent(user: IMUserEntity, resource: UnionPendantResource) :
    AbstractCampaignNotificationEvent<UnionPendantResource>(
        CampaignNotificationSubType.UnionGlory,
        user,
        resource
    )
