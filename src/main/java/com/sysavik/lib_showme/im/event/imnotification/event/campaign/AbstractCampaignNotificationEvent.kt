/*
 * Base for campaign notification events. Each subclass picks a CampaignNotificationSubType and a
 * resource type bounded by CommonRoomResource. This class passes both to AbstractNotificationEvent
 * under the Campaign group type. So every campaign event shares one group and differs only by
 * subtype and resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

abstract class AbstractCampaignNotificationEvent<R : CommonRoomResource>(
    subType: CampaignNotificationSubType,
    user: IMUserEntity,
    resource: R
) : AbstractNotificationEvent<CampaignNotificationSubType, R, Any>(
    PushNotificationGroupType.Campaign,
    subType,
    user,
    resource,
    null,
) {
    /**
     * Re-declares the getter with return type R, delegating to the superclass, so callers get the
     * subclass's concrete resource type.
     */
    override fun getResource(): R {
        return super.getResource()
    }
}
