package com.sysavik.module_av.multilink

import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2
import kotlin.collections.toList

/**
 * Stops every linker whose session id is no longer in the given list.
 */
internal class LinkerCleanupCoroutine(
    private val plugin: AudienceMultiLinkPlugin,
    private val linkerSessionIds: List<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop walks a snapshot, so linkers removed by stopSytaTo do not disturb it. An empty
        // id list stops every linker.
        for (pair in plugin.linkers.toList()) {
            if (!linkerSessionIds.contains(pair.first)) {
                // The user is notified only when their own active session is dropped.
                if (plugin.isLinking && plugin.mySessionId == pair.first) {
                    ToastUtils2.showResource(R.string.av_room_link_mic_finish)
                }
                plugin.stopSytaTo(pair.first)
            }
        }
    }
}
