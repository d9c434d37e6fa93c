/*
 * Reads a whole input stream into a string and closes it afterwards; also provides a close that
 * swallows exceptions.
 */
package com.sysavik.lib_common.util

import java.io.ByteArrayOutputStream
import java.io.InputStream

fun InputStream.readToString(): String? {
    var baos: ByteArrayOutputStream? = null
    try {
        baos = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int = this.read(buffer)
        // Stops at end of stream (-1); read errors go to the catch, and the function returns null.
        while (len > 0) {
            baos.write(buffer, 0, len)
            len = this.read(buffer)
        }
        return baos.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        this.closeQuietly()
        baos?.let { it.closeQuietly() }
    }
    return null
}

fun InputStream.closeQuietly() {
    try {
        close()
    } catch (ignore: Exception) {
    }
}
