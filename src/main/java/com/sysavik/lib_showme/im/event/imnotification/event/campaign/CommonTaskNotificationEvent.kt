/*
 * Campaign event carrying a CommonTaskNotificationDialogResource whose subtype is TopMsg rather
 * than a task-named subtype, so dispatch by subtype sees it as TopMsg.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTaskNotificationDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class CommonTaskNotificationEvent(
    user: IMUserEntity,
    resource: CommonTaskNotificationDialogResource,
) : AbstractCampaignNotificationEvent<CommonTaskNotificationDialogResource>(
    CampaignNotificationSubType.TopMsg,
    user,
    resource,
)
