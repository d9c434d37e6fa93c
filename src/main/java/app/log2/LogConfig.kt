/*
 * Holds the global logging switch, which starts off, and the Logger that AppLog writes to; init
 * sets that logger to a LogcatLogger.
 */
package app.log2

object LogConfig {
    private var enabled = false

    private var logger: Logger? = null

    fun setEnabled(isEnabled: Boolean): LogConfig {
        enabled = isEnabled
        return this
    }

    fun getIsEnabled(): Boolean {
        return enabled
    }

    init {
        logger = LogcatLogger()
    }

    fun getLogger(): Logger? {
        return logger
    }

}
