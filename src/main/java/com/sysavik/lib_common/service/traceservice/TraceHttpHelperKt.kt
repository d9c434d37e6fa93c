/*
 * Provides string and boolean helpers for trace fields, exposed to Java as TraceHttpHelperKt.
 */
@file:JvmName("TraceHttpHelperKt")

package com.sysavik.lib_common.service.traceservice

fun String.substringFrom(delimiter: String, missingDelimiterValue: String = this): String {
    val index = indexOf(delimiter)
    // The result keeps the delimiter itself: "abcXYZ".substringFrom("X") gives "XYZ".
    return if (index == -1) missingDelimiterValue else substring(index, length)
}

/**
 * 压缩bool值为0或1.
 */
fun Boolean.toTraceString(): String {
    return if (this) "1" else "0"
}
