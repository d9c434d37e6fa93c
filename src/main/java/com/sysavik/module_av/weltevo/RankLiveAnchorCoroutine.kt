package com.sysavik.module_av.weltevo

import android.content.Context
import com.sysavik.lib_common.http.ext.parseData
import net.weltevo.runtime.Router
import log.Logger
import app.video.ApiClient

suspend fun rankLiveAnchor(
    type: Int,
    top: Int,
    context: Context
) {
    // A null or empty list returns without routing. Only the first entry's liveState decides; 1
    // dispatches to live.
    ApiClient.getCoroutinesService().rankLiveAnchor(type, top).parseData()?.takeIf { it.isNotEmpty() }
        ?.run {
            Logger.d("rankLiveAnchor", "查询主播开播状态结果:" + this[0].liveState)
            get(0).takeIf { it.liveState == 1 }?.let {
                Router("showme://live", context).withParams(mapOf("anchorId" to it.userId.toString()))
                    .tryDispatch()
            }
        }
}
