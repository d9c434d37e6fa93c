/*
 * Holds process-wide logging state: a background HandlerThread exposed as a coroutine dispatcher,
 * the locale, the coroutine scope and registration into the composors list.
 */
package net.renvetro.composor

import android.os.HandlerThread
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.plus

object ComposorGlobals {
    private val crashHandler: CrashHandler by lazy {
        CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
    }

    val logLooper: LogThread by lazy {
        HandlerThread("LogComposor", THREAD_PRIORITY_BACKGROUND).apply {
            // Replaces the default uncaught-exception handler with one that wraps the previous
            // handler.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            start()
        }.looper.let { LogThread(it) }
    }

    /**
     * Initialised eagerly, so the first use of ComposorGlobals starts the log thread.
     */
    val mainDispatcher: HandlerDispatcher = logLooper.asCoroutineDispatcher()

    var locale: Locale = Locale.SIMPLIFIED_CHINESE
        private set

    var scope: CoroutineScope = GlobalScope + Dispatchers.Default

    fun registerComposor(composor: Composor) {
        composors.add(composor)
    }
}
