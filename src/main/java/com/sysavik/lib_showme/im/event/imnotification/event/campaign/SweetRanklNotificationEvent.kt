package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.SweetRankResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 甜蜜幸运礼物全服广播
 */
class SweetRanklNotificationEvent(user: IMUserEntity, resource: SweetRankResource) :
    AbstractCampaignNotificationEvent<SweetRankResource>(
        CampaignNotificationSubType.SweetRank,
        user,
        resource
    )
