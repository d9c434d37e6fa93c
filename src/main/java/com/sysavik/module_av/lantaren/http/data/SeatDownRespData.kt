/*
 * Seat-down payload with a code, a message and privateMapKey, each nullable.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatDownRespData(val code: Int? = null, val msg: String? = null, val privateMapKey: String? = null)
