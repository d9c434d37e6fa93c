/*
 * Current epoch time in whole seconds; integer division drops milliseconds.
 */
package com.sysavik.lib_common.util

fun getCurrentTimeSeconds():Long{
    return System.currentTimeMillis()/1000
}
