/*
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed directly to a
 * coroutine builder as its block.
 */
package com.sysavik.module_av.officialchannel.streamer

import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.official.OfficialRoomConfig

// Re-queries the OBS live URL; if that fails, the page is told on the main thread.
internal class OnClickRefreshCoroutine(
    private val param: OfficialRoomConfig,
    private val plugin: OfficialChannelStreamerProcessObsPlugin
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val refreshed = ObsLiveService.getInstance3().queryObsOfficialChannelLiveUrl(
            false, param.officialId, param.officialLiveCode
        )
        // Only a false result triggers the failure notice; any other result does nothing.
        if (refreshed == false) {
            withContext(Dispatchers.Main) {
                // Runs on Dispatchers.Main whatever dispatcher the query used, and is skipped when
                // no current page is returned.
                plugin.拿到当前页()?.onRefreshFailed()
            }
        }
    }
}
