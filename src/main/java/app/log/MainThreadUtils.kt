/*
 * Throws IllegalStateException with the caller's message unless the current thread's Looper is the
 * main Looper; a thread with no Looper fails too.
 */
@file:JvmName("MainThreadUtils")

package app.log

import android.os.Looper

/**
 * 线程断言工具类
 * 用于快速断言代码是否运行在主线程
 */

/**
 * 断言当前线程是否为主线程
 * 如果不是主线程则抛出IllegalStateException异常
 *
 * @param errorMsg 错误信息描述
 */
fun ensureMainThread(errorMsg: String = "This code must run on the main thread") {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException(errorMsg)
    }
}
