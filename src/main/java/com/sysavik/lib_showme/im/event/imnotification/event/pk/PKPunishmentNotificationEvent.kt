/*
 * Declares a PK punishment notification event that pairs the Action subtype with a
 * PKPunishmentResource and hands user, resource and subResource to the abstract PK base.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk

import com.sysavik.lib_common.bean.im.pk.PKPunishmentResource
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class PKPunishmentNotificationEvent(
    user: IMUserEntity,
    resource: PKPunishmentResource,
    subResource: Any
) :
        AbstractPKNotificationEvent<PKPunishmentResource>(PKNotificationEventSubType.Action, user, resource, subResource)
