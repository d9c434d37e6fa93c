package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.SweetLuckResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 甜蜜幸运礼物摇奖结果通知
 */
class SweetLucklNotificationEvent(user: IMUserEntity, resource: SweetLuckResource) :
    AbstractCampaignNotificationEvent<SweetLuckResource>(
        CampaignNotificationSubType.SweetLuck,
        user,
        resource
    )
