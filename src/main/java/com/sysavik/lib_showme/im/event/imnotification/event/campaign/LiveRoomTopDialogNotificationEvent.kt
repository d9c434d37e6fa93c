/*
 * Campaign event of subtype IndexDialog carrying a TopDialogNotifyEventResource, a type taken from
 * this same package since it is not imported.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LiveRoomTopDialogNotificationEvent(
    user: IMUserEntity,
    resource: TopDialogNotifyEventResource
) : AbstractCampaignNotificationEvent<TopDialogNotifyEventResource>(
    CampaignNotificationSubType.IndexDialog,
    user,
    resource
)
