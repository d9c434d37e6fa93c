package net.renvetro.composor

import android.util.Log

/** Writes an uncaught exception to every registered Composor at once, then passes it on to [previous]. */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val msg = "uncaught exception in ${t.name}\n" + Log.getStackTraceString(e)
            composors.toList().forEach { it.logNow("Crash", LogLevel.Error, msg) }
        } catch (ignored: Throwable) {
        }
        previous?.uncaughtException(t, e)
    }
}
