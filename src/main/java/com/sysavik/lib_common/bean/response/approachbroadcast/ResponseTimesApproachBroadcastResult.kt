/*
 * Fixes Response's type argument to one ResponseTimesApproachBroadcastResultInfo object, not a
 * list.
 */
package com.sysavik.lib_common.bean.response.approachbroadcast

import com.sysavik.lib_common.http.Response

class ResponseTimesApproachBroadcastResult : Response<ResponseTimesApproachBroadcastResultInfo>()
