package com.sysavik.module_av.multilink

import kotlinx.coroutines.CoroutineScope

internal class StreamerReqAndRemoveLinkerCoroutine(
    private val plugin: StreamerMultiLinkPlugin,
    private val linkerSessionIds: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Iterates a copy so stopSytaTo may change linkers while looping; sessions absent from
        // the given list are stopped.
        plugin.linkers.toList().forEach { (sessionId, linker) ->
            if (!linkerSessionIds.contains(sessionId)) plugin.stopSytaTo(sessionId, linker.linkerUid)
        }
    }
}
