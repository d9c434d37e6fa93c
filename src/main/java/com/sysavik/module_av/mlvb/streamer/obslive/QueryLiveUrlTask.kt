/*
 * Wraps ObsLiveService as a suspend function object that re-queries the push url with a reset
 * transaction id.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import kotlinx.coroutines.CoroutineScope

/**
 * 重新查询Obs推流地址
 */
internal class QueryLiveUrlTask(private val service: ObsLiveService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.queryObsLiveUrl(true)
    }
}
