package com.learn.native_richtextpraser.common

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Runs block on the main thread, switching dispatcher only when called from another thread.
suspend inline fun <R> sureCallInUI(crossinline block: suspend CoroutineScope.() -> R): R {
    // Comparing threads rather than dispatchers means a caller already on the main thread runs
    // block immediately, without a re-dispatch.
    return if (Looper.getMainLooper().thread != Thread.currentThread()) {
        withContext(Dispatchers.Main) {
            block();
        }
    } else {
        // coroutineScope still gives block a CoroutineScope receiver and waits for its children,
        // matching withContext.
        coroutineScope {
            block();
        }
    }
}


// Runs block off the main thread, switching dispatcher only when called from the main thread.
suspend inline fun <R> sureNoCallInUI(crossinline block: suspend CoroutineScope.() -> R): R {
    return if (Looper.getMainLooper().thread == Thread.currentThread()) {
        // Default is the CPU-bound pool; blocking IO inside block would tie up its threads.
        withContext(Dispatchers.Default) {
            block();
        }
    } else {
        coroutineScope {
            block();
        }
    }
}
