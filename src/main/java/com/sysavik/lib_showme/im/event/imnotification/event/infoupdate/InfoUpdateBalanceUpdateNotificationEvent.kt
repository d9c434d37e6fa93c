/*
 * Defines the info-update event for balance changes with its sub-type fixed to BalanceUpdate;
 * InfoUpdateHandler parses incoming JSON into this class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

@Keep
class InfoUpdateBalanceUpdateNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceBalanceUpdate?,
    subResource: Any
) : BaseInfoUpdateNotificationEvent<ResourceBalanceUpdate?, Any>(
    InfoUpdateSubType.BalanceUpdate,
    user,
    resource,
    subResource
)
