/*
 * Sends each log level to the matching android.util.Log call with the tag and message unchanged.
 * errorWithThrowable passes the throwable to Log.e so its stack trace is printed.
 */
package app.log2

import android.util.Log

/**
 * 打印到Logcat
 */

class LogcatLogger : Logger {
    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
