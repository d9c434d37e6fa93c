package com.sysavik.lib_common.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import log.Logger

internal class SafeCollector<T>(private val block: suspend (T) -> Unit, private val onThrowHandler: ((Throwable) -> Unit)?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Catches Throwable, except CancellationException, which is rethrown so cancellation stops
        // collection; without a handler the error is only logged.
        try {
            block(value)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            if (onThrowHandler != null) {
                onThrowHandler.invoke(throwable)
            } else {
                Logger.error("safeCollect", "catch exception", throwable)
            }
        }
    }
}
