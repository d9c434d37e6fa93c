package sk

/**
 * Binds a logging back end: hands out the factory whose loggers receive the app's log lines.
 */
interface LoggerBinder {
    fun getLoggerFactory(): LoggerFactory

    /** A named logger of the bound back end; [priority] is an android.util.Log priority. */
    interface Logger {
        fun log(priority: Int, msg: String, tr: Throwable?)

        fun isEnabled(priority: Int): Boolean
    }
}
