/*
 * Request body carrying roomId, seq and userId, each nullable and null by default.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatUpReq(
    val roomId: String? = null,
    val seq: Int? = null,
    val userId: String? = null
)
