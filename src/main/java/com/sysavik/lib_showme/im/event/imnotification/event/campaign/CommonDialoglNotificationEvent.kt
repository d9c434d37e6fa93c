/*
 * Campaign event that pairs the CommonDialog subtype with a CommonDialogResource; it adds no
 * behaviour beyond fixing those two.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonDialogResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class CommonDialoglNotificationEvent(
    user: IMUserEntity,
    resource: CommonDialogResource,
) : AbstractCampaignNotificationEvent<CommonDialogResource>(
    CampaignNotificationSubType.CommonDialog,
    user,
    resource,
)
