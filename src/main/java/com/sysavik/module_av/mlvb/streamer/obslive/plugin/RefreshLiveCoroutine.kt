/*
 * A suspend (CoroutineScope) -> Unit block that asks ObsLiveService to query the live URL again,
 * with reset set to false.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.plugin

import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import kotlinx.coroutines.CoroutineScope

internal class RefreshLiveCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 刷新OBS拉流地址
        ObsLiveService.getInstance3().queryObsLiveUrl(reset = false)
    }
}
