/*
 * Payload of SeatUpResp: code, msg and privateMapKey, all nullable, the same shape as
 * SeatLockRespData.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatUpRespData(
    val code: Int? = null,
    val msg: String? = null,
    val privateMapKey: String? = null
)
