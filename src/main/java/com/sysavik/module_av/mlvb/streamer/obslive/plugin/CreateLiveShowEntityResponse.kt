/*
 * Passes a create-live-room response through the shared business error handler, then reports an
 * ObsLiveTrace general-live event with the arguments 2 and false.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.plugin

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.ext.businessErrorHandler
import com.sysavik.module_av.mlvb.streamer.obslive.trace.ObsLiveTrace

// 处理创建直播间的返回结果并上报
internal fun handleCreateLiveShowEntityResponse(response: BaseResponse2) {
    businessErrorHandler()
        .invoke(response)

    ObsLiveTrace.traceObsGeneralLive(2, false)
}
