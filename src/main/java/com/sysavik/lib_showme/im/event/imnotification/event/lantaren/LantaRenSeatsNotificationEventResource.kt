/*
 * Seat-list payload. The seats handler drops it unless both timestamp and seats are non-null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.lantaren.bean.SeatRespData

data class LantaRenSeatsNotificationEventResource(
    var roomId: String? = null,
    var timestamp: Long?,
    var seats: List<SeatRespData>?
)
