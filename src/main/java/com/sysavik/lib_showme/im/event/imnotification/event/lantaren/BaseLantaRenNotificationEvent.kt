package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Base for audio room events: fixes the group type to AudioRoom, so subclasses choose only the
 * LantaRenSubType, resource and sub resource.
 */
abstract class BaseLantaRenNotificationEvent<R, S>(
    subType: LantaRenSubType?,
    user: IMUserEntity?,
    resource: R?,
    subResource: S
) :
    AbstractNotificationEvent<LantaRenSubType, R, S>(
        PushNotificationGroupType.AudioRoom, subType, user, resource, subResource
    )
