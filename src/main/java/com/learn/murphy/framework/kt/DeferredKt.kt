/*
 * Awaits a Deferred with an optional time limit; on timeout it returns timoutBlock's value, or
 * null when no block is given.
 */
package com.learn.murphy.framework.kt

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * [ms] 为 0的时候表示无超时无限等待
 * [timoutBlock] 为null 返回null
 */
suspend fun<T> Deferred<T>.awaitTimeOut(ms:Long = 0,timoutBlock:(()->T)? = null):T? {
    return try {
        // Zero or negative ms waits without any limit.
        if (ms > 0) {
            withTimeout(ms) { await() }
        } else {
            await()
        }
    } catch (e: TimeoutCancellationException) {
        timoutBlock?.invoke()
    }
}
