/*
 * Wraps a full seat-list payload as a notification event tagged with the Seats subtype, whose enum
 * entry links back to this class and its handler.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep

import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

@Keep
class LantaRenSeatsNotificationEvent(
    user: IMUserEntity?,
    resource: LantaRenSeatsNotificationEventResource?,
    subResource: Any
) : BaseLantaRenNotificationEvent<LantaRenSeatsNotificationEventResource, Any>(
    LantaRenSubType.Seats,
    user,
    resource,
    subResource
)
