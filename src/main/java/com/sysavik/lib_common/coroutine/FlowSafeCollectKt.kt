/*
 * Collects through SafeCollector, so a throwing block is handled per value, not fatal.
 */
package com.sysavik.lib_common.coroutine

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectSafely(onThrowHandler: ((Throwable) -> Unit)? = null, block: suspend (T) -> Unit) {
    collect(SafeCollector(block, onThrowHandler))
}
