/*
 * Response wrapper whose data payload is ReqCommonRespData, for the common-switch call.
 */
package com.sysavik.module_main.home.openliveenter.data

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.Response

@StabilityInferred(parameters = 0)
class ReqCommonResp : Response<ReqCommonRespData>()
