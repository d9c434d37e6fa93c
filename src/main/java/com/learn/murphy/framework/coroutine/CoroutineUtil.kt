/*
 * Runs a block on the Android main thread. Off that thread it switches to Dispatchers.Main; on it,
 * the block runs directly in a child scope without dispatching.
 */
package com.learn.murphy.framework.coroutine

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 抛在UI线程
 */
suspend fun<R> sureCallInUI(block:suspend CoroutineScope.()->R):R {
    return if (Looper.getMainLooper().thread != Thread.currentThread()) {
        withContext(Dispatchers.Main, block)
    } else {
        coroutineScope(block)
    }
}
