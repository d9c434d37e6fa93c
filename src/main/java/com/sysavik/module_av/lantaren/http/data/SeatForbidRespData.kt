/*
 * Seat-forbid payload with the same three nullable fields as SeatDownRespData.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatForbidRespData(val code: Int? = null, val msg: String? = null, val privateMapKey: String? = null)
