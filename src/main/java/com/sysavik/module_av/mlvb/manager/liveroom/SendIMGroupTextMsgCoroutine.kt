/*
 * Sends the given text to the server as a live comment for one anchor and suspends until the
 * service call returns.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.video.ApiClient
import kotlinx.coroutines.CoroutineScope

internal class SendIMGroupTextMsgCoroutine(
    private val anchorId: String,
    private val content: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiClient.getCoroutinesService().uploadLiveComment(anchorId, content)
    }
}
