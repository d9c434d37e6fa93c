/*
 * Function object mapping a second session id and an extra value to a SytaToStartCallback. The
 * link info, plugin and first session id are fixed when the object is built.
 */
package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo
import app.player.PlayerListener

internal class SytaToCallbackFactory(
    private val linkInfo: SytaToInfo,
    private val plugin: StreamerMultiLinkPlugin,
    private val sessionId: String,
) : (String, String?) -> PlayerListener {

    override fun invoke(sessionId2: String, extra: String?): PlayerListener {
        // sessionId2 and extra come from each invocation, while the other three arguments come
        // from construction.
        return SytaToStartCallback(linkInfo, plugin, sessionId, sessionId2, extra)
    }
}
