/*
 * Sends a request to enter an OBS live room and, when the response carries a start detail, opens
 * the live show on the activity. The request is built from the optional cover id and title, the
 * OBS transaction id from ObsLiveService and the current user's uid. Failure and success are both
 * traced as GeneralLive events under source 2.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.plugin

import com.sysavik.lib_common.bean.LiveShowStartDetail
import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import com.sysavik.module_av.mlvb.streamer.obslive.http.ObsLiveApi
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.ObsLiveEnterRoomReq
import com.sysavik.module_av.mlvb.streamer.obslive.trace.ObsLiveTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be run as a
 * coroutine block; a null coverId or title goes into the request unchanged.
 */
internal class CreateLiveShowEntityCoroutine(
    private val coverId: String?,
    private val title: String?,
    private val plugin: StreamerObsLivePlugin
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val req = ObsLiveEnterRoomReq(
            coverId = coverId,
            title = title,
            obsTransactionId = ObsLiveService.getInstance3().getObsTransactionId(),
            userId = UserProfileCache.getInstance().uid
        )
        val respResult = ObsLiveApi.api.enterRoom(req)
        // The fail callback records a failed trace with source 2, and the branch below records
        // success with the same source.
        val liveShowStartDetail = respResult.handleResponse<LiveShowStartDetail>({}, fail = { _, _ ->
            ObsLiveTrace.traceObsGeneralLive(2, false)
        })?.detail
        if (liveShowStartDetail != null) {
            Logger.d(plugin.logTag, "[createLiveShowEntity] success")
            ObsLiveTrace.traceObsGeneralLive(2, true)
            // The request runs in the caller's context, and only the activity call is moved to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                plugin.activity.showLiveShow(liveShowStartDetail)
            }
        }
    }
}
