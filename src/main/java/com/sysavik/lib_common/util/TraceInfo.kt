package com.sysavik.lib_common.util

/** Where a log line comes from, for debug logs: the caller's frame as "Class.method(File:line)". */
object TraceInfo {
    @JvmStatic
    fun current(): String = Throwable().stackTrace.getOrNull(1)?.toString() ?: ""
}
