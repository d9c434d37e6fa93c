package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.UnionPendantResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 消息获取直播间挂件
 */
class RoomPendantNotificationEvent(user: IMUserEntity, resource: UnionPendantResource) :
    AbstractCampaignNotificationEvent<UnionPendantResource>(
        CampaignNotificationSubType.RoomPendant,
        user,
        resource
    )
