/*
 * Defines the level-based logging contract that AppLog reaches through LogConfig.
 */
package app.log2

/**
 * 日志
 */
interface Logger {

    fun warn(tag: String, msg: String)

    fun errorWithThrowable(tag: String, msg: String, error: Throwable)

    fun debug(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun info(tag: String, msg: String)

}
