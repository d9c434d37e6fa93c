/*
 * Runs suspend lambdas concurrently under an optional timeout, and moves a block onto or off the
 * Android main thread depending on the calling thread.
 */
package com.sysavik.lib_common.util

import android.os.Looper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

//返回超时时正在等待的任务下标,全部完成返回-1
suspend fun <T : CoroutineScope> T.asynAll(
    timeOutMs: Long,
    vararg args: suspend () -> Unit
): Int {
    //异步任务
    val deferreds = args.map {
        // Each lambda starts at once as a child of the receiver scope, so all of them run
        // concurrently while they are awaited in order below.
        async {
            it()
        }
    }
    val curWaitIndex = Ref.IntRef()
    curWaitIndex.element = -1

    if (timeOutMs < 0) {//永不超时
        deferreds.forEachIndexed { index, deferred ->
            curWaitIndex.element = index
            deferred.await()
        }
        return -1
    } else {
        // Seeds the index with the first unfinished task, or -1 when all are already done.
        curWaitIndex.element = deferreds.indexOfFirst { !it.isCompleted }
        val waitIdx = withTimeoutOrNull(timeOutMs) {
            deferreds.forEachIndexed { index, deferred ->
                curWaitIndex.element = index
                deferred.await()
            }
            -1
        } ?: curWaitIndex.element
        return waitIdx
    }
}

suspend fun <R> sureCallInUI(block: suspend CoroutineScope.() -> R): R {
    return if (Looper.getMainLooper().thread != Thread.currentThread()) {
        withContext(Dispatchers.Main) { block() }
    } else {
        coroutineScope{ block() }
    }
}
suspend fun <R> sureNoCallInUI(block: suspend CoroutineScope.() -> R): R {
    return if (Looper.getMainLooper().thread == Thread.currentThread()) {
        withContext(Dispatchers.Default) { block() }
    } else {
        coroutineScope{ block() }
    }
}
