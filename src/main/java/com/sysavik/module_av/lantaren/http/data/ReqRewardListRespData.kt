/*
 * Holds a list of reward items plus a searchAfter string; both are nullable and default to null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class ReqRewardListRespData(
    var list: List<ReqRewardListRespDataItem>? = null,
    var searchAfter: String? = null
)
