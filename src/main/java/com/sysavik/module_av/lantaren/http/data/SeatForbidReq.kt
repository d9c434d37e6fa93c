/*
 * Request carrying a forbidden value for the seat at seq in roomId.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatForbidReq(val forbidden: Int? = null, val roomId: String? = null, val seq: Int? = null)
