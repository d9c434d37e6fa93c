package com.sysavik.module_av.multilink

import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_common.http.ext.responseErrorHandler
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the server that the linker's push is up, so the link session starts; a refused start ends the session.
 */
internal class StartSytaToCoroutine(
    private val sessionId: String,
    private val plugin: AudienceMultiLinkPlugin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MultiLinkHttpHolder.getApi().startSytaTo(sessionId).parseData(responseErrorHandler()) ?: sureCallInUI {
            plugin.logLinkEvent("[start sytato] fail $sessionId")
            plugin.stopSytaTo(sessionId)
        }
    }
}
