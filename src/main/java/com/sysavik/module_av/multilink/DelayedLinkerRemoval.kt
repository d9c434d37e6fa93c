/*
 * A suspending task that waits 15 seconds, then asks the plugin to stop the link for the stored
 * session and user.
 */
package com.sysavik.module_av.multilink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedLinkerRemoval(
    private val plugin: StreamerMultiLinkPlugin,
    private val sessionId: String,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 15 * 1000L is 15000 ms. Cancelling the coroutine during this wait skips the stop call.
        delay(15 * 1000L)
        plugin.stopSytaTo(sessionId, userId)
    }
}
