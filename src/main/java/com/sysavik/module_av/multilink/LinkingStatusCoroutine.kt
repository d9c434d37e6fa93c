package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * While the user's link session lasts, the link window shows it and the server is kept told that the
 * link is alive; the loop ends when the session is stopped.
 */
internal class LinkingStatusCoroutine(
    private val plugin: AudienceMultiLinkPlugin,
    private val sessionId: String,
    private val linkType: SytaToType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        plugin.logLinkEvent("[linking] $sessionId $linkType")
        while (plugin.linkers[sessionId] != null && plugin.mySessionId == sessionId) {
            withContext(Dispatchers.IO) { MultiLinkHttpHolder.getApi().sytaToHeartBeat(sessionId) }
            delay(HEART_BEAT_INTERVAL_MS)
        }
    }

    companion object {
        private const val HEART_BEAT_INTERVAL_MS = 10_000L
    }
}
