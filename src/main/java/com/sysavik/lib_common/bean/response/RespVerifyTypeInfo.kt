/*
 * As a data class, its equals, hashCode and copy cover both type and res, and res defaults to 1.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RespVerifyTypeInfo(
    var type: String = "",
    var res: Int = 1
)
