/*
 * Wraps a coroutine context as a scope that closing cancels, so it can be stored and released like
 * any Closeable.
 */
package net.telrira.lib

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(private val context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() = coroutineContext.cancel()
}
