/*
 * Fixes Response's type argument to a list of ResponseApproachBroadcastTextListResultInfo entries.
 */
package com.sysavik.lib_common.bean.response.approachbroadcast

import com.sysavik.lib_common.http.Response

class ResponseApproachBroadcastTextListResult : Response<List<ResponseApproachBroadcastTextListResultInfo>>()
