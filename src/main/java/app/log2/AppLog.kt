/*
 * Acts as a logging facade. Every method first checks the LogConfig switch and, only when it is
 * enabled, passes the same arguments to the configured Logger. When no logger is set, the call
 * does nothing.
 */
package app.log2

object AppLog {

    fun debug(tag: String, msg: String) {
        val config = LogConfig
        // Logging stays off until LogConfig.setEnabled(true) is called, because the flag starts
        // false.
        if (!config.getIsEnabled()) return
        config.getLogger()?.debug(tag, msg)
    }

    fun error(tag: String, msg: String) {
        val config = LogConfig
        if (!config.getIsEnabled()) return
        config.getLogger()?.error(tag, msg)
    }

    fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        val config = LogConfig
        if (!config.getIsEnabled()) return
        config.getLogger()?.errorWithThrowable(tag, msg, error)
    }

    fun info(tag: String, msg: String) {
        val config = LogConfig
        if (!config.getIsEnabled()) return
        config.getLogger()?.info(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        val config = LogConfig
        if (!config.getIsEnabled()) return
        config.getLogger()?.warn(tag, msg)
    }

}
