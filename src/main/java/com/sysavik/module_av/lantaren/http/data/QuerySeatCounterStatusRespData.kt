/*
 * Carries a seat countdown's remaining seconds and its timer status; both are nullable and default
 * to null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class QuerySeatCounterStatusRespData(
    // 倒计时秒
    var seconds: Long? = null,
    // 计时器状态
    var status: Int? = null
)
