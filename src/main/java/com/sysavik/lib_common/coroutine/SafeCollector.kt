package com.sysavik.lib_common.coroutine

import kotlinx.coroutines.flow.FlowCollector
import log.Logger

internal class SafeCollector<T>(private val block: suspend (T) -> Unit, private val onThrowHandler: ((Throwable) -> Unit)?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Catches Throwable, including CancellationException, so a cancelled block does not stop
        // collection; without a handler the error is only logged.
        try {
            block(value)
        } catch (throwable: Throwable) {
            if (onThrowHandler != null) {
                onThrowHandler.invoke(throwable)
            } else {
                Logger.error("safeCollect", "catch exception", throwable)
            }
        }
    }
}
