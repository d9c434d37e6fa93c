package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 *排麦
 *
 */
class LantaRenQueueUpNotificationEvent(user: IMUserEntity?, resource: QueueUpResource?, subResource: Any) :
    BaseLantaRenNotificationEvent<QueueUpResource?, Any?>(
        LantaRenSubType.QueueUp, user, resource, subResource
    )
