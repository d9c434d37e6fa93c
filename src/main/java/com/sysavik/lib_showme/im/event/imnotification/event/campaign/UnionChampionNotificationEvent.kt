package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionChampionResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 联盟冠军恋人上活动页面
 */
class UnionChampionNotificationEvent(user: IMUserEntity, resource: UnionChampionResource) :
    AbstractCampaignNotificationEvent<UnionChampionResource>(
        CampaignNotificationSubType.UnionChampion,
        user,
        resource
    )
