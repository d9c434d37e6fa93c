package com.sysavik.lib_common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Starts every block at once in [scope] and waits until all have finished. A positive [timeout]
 * (ms) ends the wait then and cancels the blocks still running; -1 (or 0) waits without limit.
 * Returns how many blocks the time limit cut off.
 */
suspend fun awaitAll(scope: CoroutineScope, timeout: Long, vararg blocks: suspend () -> Unit): Int {
    val jobs = blocks.map { block -> scope.launch { block() } }
    if (timeout > 0) withTimeoutOrNull(timeout) { jobs.joinAll() } else jobs.joinAll()
    val unfinished = jobs.count { it.isActive }
    jobs.forEach { it.cancel() }
    return unfinished
}

/** [awaitAll] in the receiver scope. */
@JvmName("awaitAllInScope")
suspend fun CoroutineScope.awaitAll(timeout: Long, vararg blocks: suspend () -> Unit): Int =
    awaitAll(this, timeout, *blocks)
