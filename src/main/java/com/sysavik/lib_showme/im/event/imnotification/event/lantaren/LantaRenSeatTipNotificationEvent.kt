/*
 * Seat tip notification event. It tags its payload with LantaRenSubType.SeatTip and passes the
 * user, resource and subResource to BaseLantaRenNotificationEvent. Unlike the screen tip event, it
 * builds no spans.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep

import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "LantaRenSeatTipNotificationEvent"

@Keep
class LantaRenSeatTipNotificationEvent(user: IMUserEntity?, resource: LantaRenSeatTipNotificationEventResource?, subResource: Any)
    : BaseLantaRenNotificationEvent<LantaRenSeatTipNotificationEventResource, Any>(
    LantaRenSubType.SeatTip, user, resource, subResource
    )
