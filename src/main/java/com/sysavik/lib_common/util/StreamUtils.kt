/*
 * Closes an output stream and silently discards any exception from close.
 */
package com.sysavik.lib_common.util

import java.io.OutputStream

fun OutputStream.closeQuietly() {
    try {
        this.close()
    } catch (_: Exception) {
    }
}
