/*
 * Runs suspending tasks one at a time, each holding one shared Mutex until it returns.
 */
package com.sysavik.lib_common.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoroutineMutexTasker {
    private val mutex = Mutex()

    suspend fun<T> runTask(onTask: suspend () -> T): T {
        mutex.withLock {
            return onTask()
        }
    }

}
