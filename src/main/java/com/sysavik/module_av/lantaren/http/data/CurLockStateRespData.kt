/*
 * Payload inside CurLockStateResp; both fields default to null, which gives a no-argument
 * constructor.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CurLockStateRespData(
    var password: String? = null,
    var state: Int? = null
)
