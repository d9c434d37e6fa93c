/*
 * Request carrying a locked value for the seat at seq in roomId.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatLockReq(val locked: Int? = null, val roomId: String? = null, val seq: Int? = null)
