/*
 * Adapts LoggerBinder.Logger calls to a Composor: Android priorities become LogLevels, a
 * throwable's stack trace is appended to the message, and the name is the tag.
 */
package net.renvetro.composor

import android.util.Log
import sk.LoggerBinder

/** A named logger writing through one [Composor]; the name is the tag. */
class ComposorLogger(private val name: String, private val composor: Composor) : LoggerBinder.Logger {
    override fun isEnabled(priority: Int): Boolean = level(priority) >= composor.level

    override fun log(priority: Int, msg: String, tr: Throwable?) {
        composor.log(name, level(priority), if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
    }

    /**
     * Any other priority, such as Log.ASSERT, maps to Error.
     */
    private fun level(priority: Int) = when (priority) {
        Log.VERBOSE -> LogLevel.Verbose
        Log.DEBUG -> LogLevel.Debug
        Log.INFO -> LogLevel.Info
        Log.WARN -> LogLevel.Warn
        else -> LogLevel.Error
    }
}
