/*
 * Binds the shared Response wrapper to seat countdown timer data, giving that query a concrete
 * reply type.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.Response

@StabilityInferred(parameters = 0)
class QuerySeatCounterStatusResp : Response<QuerySeatCounterStatusRespData>()
