/*
 * Main-thread helpers: one compares the current looper with the main looper, and one posts lambdas
 * to a shared main-looper Handler.
 */
package app.thread.main

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun post(runnable: ()->Unit) {
        mainHandler.post {
            runnable()
        }
}
