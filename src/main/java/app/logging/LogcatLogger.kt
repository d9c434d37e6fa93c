/*
 * Forwards dispatched log messages to Android's Log at the matching priority. Any other level is
 * dropped, and flush has nothing to do because this class buffers nothing.
 */
package app.logging

import android.util.Log
import net.renvetro.composor.LogDispatcher
import net.renvetro.composor.LogLevel

class LogcatLogger : LogDispatcher {

    override fun log(tag: String, logLevel: LogLevel, msg: String) {
        when (logLevel) {
            LogLevel.Verbose -> Log.v(tag, msg)
            LogLevel.Debug -> Log.d(tag, msg)
            LogLevel.Info -> Log.i(tag, msg)
            LogLevel.Warn -> Log.w(tag, msg)
            LogLevel.Error -> Log.e(tag, msg)
            else -> {
            }
        }
    }

    override fun flush() {

    }
}
