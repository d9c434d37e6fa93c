/*
 * Coroutine body that sends the OBS start-live request and discards its response.
 */
package com.sysavik.module_av.lantaren.video

import com.sysavik.module_av.mlvb.streamer.obslive.http.ObsLiveApi
import kotlinx.coroutines.CoroutineScope

internal class StartObsLiveCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ObsLiveApi.api.lantaRenObsStartLive()
    }
}
