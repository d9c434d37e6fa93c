package com.sysavik.module_av.lantaren.video

import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import kotlinx.coroutines.CoroutineScope

/**
 * Identical to ItemLantaRenCoroutine; changing one does not change the other.
 */
internal class RefreshCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ObsLiveService.getInstance3().queryObsUrlLantaRen()
    }
}
