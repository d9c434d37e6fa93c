package app.log

import android.util.Log
import kotlin.jvm.functions.Function3

/**
 * 日志工具类
 * 统一管理项目中的日志输出
 */
object Logger {
    
    // Default log tag
    private var tag: String = "Logger"
    
    // Optional sink that replaces the Logcat output when set
    private var hook: Function3<in LogLevel, in String, in Throwable?, Unit>? = null
    
    /**
     * Debug level log
     * 调试级别日志
     */
    fun debug(msg: String) {
        // When a hook is set it takes the message instead of Logcat, so nothing reaches Logcat.
        if (hook != null) {
            hook!!.invoke(LogLevel.Debug, msg, null)
            return
        }
        Log.d(tag, msg)
    }
    
    /**
     * Error level log - output when error occurs
     * 错误级别日志 - 出现错误时的输出
     */
    fun error(msg: String) {
        // Same hook rule as debug; the hook gets a null throwable here.
        if (hook != null) {
            hook!!.invoke(LogLevel.Error, msg, null)
            return
        }
        Log.e(tag, msg)
    }
    
    /**
     * Error level log with throwable
     * 错误级别日志 - 包含异常信息
     */
    fun errorWithCause(msg: String, error: Throwable) {
        // The throwable goes to the hook too, so a hook can keep the stack trace.
        if (hook != null) {
            hook!!.invoke(LogLevel.Error, msg, error)
            return
        }
        Log.e(tag, msg, error)
    }
    
    /**
     * Info level log - important process information
     * 信息级别日志 - 关键流程信息
     */
    fun info(msg: String) {
        // Info messages follow the same hook-or-Logcat rule as the other levels.
        if (hook != null) {
            hook!!.invoke(LogLevel.Info, msg, null)
            return
        }
        Log.i(tag, msg)
    }
}
