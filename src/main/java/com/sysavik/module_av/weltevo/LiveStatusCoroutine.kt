/*
 * Fetches the live-show entity for an anchor and, when the parsed response reports its user as on
 * a live show, opens that anchor's profile with the given entry parameters.
 */
package com.sysavik.module_av.weltevo

import android.content.Context
import com.sysavik.lib_common.http.ext.parseResponse
import log.Logger
import app.video.ApiClient

/**
 * 查询主播开播状态，开播中时调用 openUserProfile
 * */
suspend fun liveStatus(
    anchorId: String,
    actions: LiveRouteActions,
    context: Context,
    entryWay: String?,
    entryPoint: String?,
    from: String?,
    subRoute: String?
) {
    val rsp = ApiClient.getCoroutinesService().getLiveShowEntity(anchorId)
    rsp.parseResponse()?.apply {
        Logger.d("liveStatus", "查询主播开播状态结果:" + this.detail.user?.isOnLiveShow())
        // A null parsed response or a null user ends the call silently, without logging a routing
        // attempt or opening anything.
        detail.user?.takeIf { it.isOnLiveShow() }?.let {
            actions.openUserProfile(context, anchorId, entryWay, entryPoint, from, subRoute)
        }
    }
}
