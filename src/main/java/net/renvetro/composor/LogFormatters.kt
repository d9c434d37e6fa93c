/*
 * Defines line formatters; formatter exposes the default one, which prefixes time, pid, level and
 * tag.
 */
package net.renvetro.composor

import java.util.Date

object LogFormatters {
    /**
     * For example, tag Net at Info with msg hi gives "<date> <pid> I/Net: hi", and a null pid
     * prints as null.
     */
    private val defaultFormatter =
        { time: Long, pid: String?, tag: String, logLevel: LogLevel, msg: String ->
            "${Composor.dateFormatHolder.dateFormat.format(Date(time))} $pid ${logLevel.logMsg}$tag: $msg"
        }
    private val plainFormatter = { _: Long, _: String?, _: String, _: LogLevel, msg: String ->
        msg
    }
    val formatter: (time: Long, pid: String?, tag: String, logLevel: LogLevel, msg: String) -> String = defaultFormatter
}
