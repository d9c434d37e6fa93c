/*
 * Serializes suspend tasks: each runTask call waits for one shared, lazily created Mutex, runs its
 * task, then releases it.
 */
package com.learn.murphy.framework.coroutine

import kotlinx.coroutines.sync.Mutex

/**
 * 使用Mutex保证协程串行化
 */
class CoroutineMutexTasker {

    private val mutex by lazy(MutexFactory)

    suspend fun <T> runTask(onTask: suspend () -> T): T {
        mutex.lock()
        try {
            return onTask()
        } finally {
            // Runs even when onTask throws or is cancelled.
            mutex.unlock()
        }
    }

    private object MutexFactory : () -> Mutex {
        override fun invoke() = Mutex()
    }

}
