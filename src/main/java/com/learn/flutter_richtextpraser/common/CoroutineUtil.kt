package com.learn.flutter_richtextpraser.common

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Runs the block on the main thread, switching dispatcher only when called from another thread.
suspend fun <R> sureCallInUI(block: suspend CoroutineScope.() -> R): R {
    // Comparing threads rather than dispatchers means a caller already on the main thread runs the
    // block directly, with no dispatch or extra frame delay.
    return if (Looper.getMainLooper().thread != Thread.currentThread()) {
        withContext(Dispatchers.Main) { block() }
    } else {
        // coroutineScope keeps the block's children tied to this call and rethrows their failures.
        coroutineScope(block)
    }
}
