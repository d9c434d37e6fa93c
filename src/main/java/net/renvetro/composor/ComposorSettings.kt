/*
 * Public settings: a fixed 32 KiB buffer size and a way to replace the global coroutine scope.
 */
package net.renvetro.composor

import kotlinx.coroutines.CoroutineScope

object ComposorSettings {
    val bufferSize = 32 * 1024

    fun attachScope(scope: CoroutineScope) {
        ComposorGlobals.scope = scope
    }
}
