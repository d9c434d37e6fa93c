package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 公屏广播-富文本，也是用CommonTopDialogResource这个resource内容
 */
class RichTextPublicScreenNotificationEvent(
    user: IMUserEntity,
    resource: CommonTopDialogResource
) :
    AbstractCampaignNotificationEvent<CommonTopDialogResource>(CampaignNotificationSubType.PublicScreenMsg, user, resource)
