/*
 * Payload of the common-switch request, carrying the flag that decides whether the entry is shown.
 */
package com.sysavik.module_main.home.openliveenter.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class ReqCommonRespData(
    // 	1为显示，其他为不显示
    var personPartyEntry: Int? = null,
)
