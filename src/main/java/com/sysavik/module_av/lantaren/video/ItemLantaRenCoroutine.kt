/*
 * Coroutine body that asks the OBS live service to query the OBS URL; the scope argument is
 * unused.
 */
package com.sysavik.module_av.lantaren.video

import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import kotlinx.coroutines.CoroutineScope

internal class ItemLantaRenCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ObsLiveService.getInstance3().queryObsUrlLantaRen()
    }
}
