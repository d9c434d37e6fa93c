package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.ReloadGiftListResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 重载礼物列表
 */
class ReloadGiftListNotificationEvent(user: IMUserEntity, resource: ReloadGiftListResource) :
    AbstractCampaignNotificationEvent<ReloadGiftListResource>(
        CampaignNotificationSubType.ReloadGiftList,
        user,
        resource
    )
