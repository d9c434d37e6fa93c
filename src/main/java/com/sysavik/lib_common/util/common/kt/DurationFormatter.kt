/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds; for example, 3725 gives
 * 01h:02m:05s.
 */
package com.sysavik.lib_common.util.common.kt

fun Long.format():String{
    val hours = this / 3600
    val minutes = (this % 3600)/60
    val seconds = this % 60

    val s = "${if(hours<10) "0$hours" else hours}h:" +
            "${if(minutes<10) "0$minutes" else minutes}m:" +
            "${if(seconds<10) "0$seconds" else seconds}s"
    return s
}
