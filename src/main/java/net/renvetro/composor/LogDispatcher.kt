/*
 * Output sink that takes one entry per log call, with flush as a separate call.
 */
package net.renvetro.composor

/**
 * 分发策略
 */
interface LogDispatcher {
    fun log(tag: String, logLevel: LogLevel, message: String)
    fun flush()
}
