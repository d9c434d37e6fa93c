package com.sysavik.module_av.lantaren.mini

import com.sysavik.lib_common.util.flow.neverEqualSentinel
import kotlinx.coroutines.CoroutineScope

/** Pushes a refresh signal into the seat event flow after a voice volume update. */
internal class OnUserVoiceVolumeCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh sentinel is emitted each time so that collectors that drop equal values still
        // see every refresh.
        LantaRenSeatServer.mutableEventFlow
            .emit(neverEqualSentinel)
    }
}
