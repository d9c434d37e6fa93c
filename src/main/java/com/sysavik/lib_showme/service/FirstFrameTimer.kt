/*
 * Logs elapsed-time checkpoints. A mark with retSet true resets both the start and the last-mark
 * times. Each later mark logs milliseconds since that reset and since the previous mark, then
 * advances the last mark.
 */
package com.sysavik.lib_showme.service

import android.os.SystemClock
import log.Logger

object FirstFrameTimer {
    @Volatile
    private var lastTime = 0L

    @Volatile
    private var startTime = 0L

    fun mark(retSet: Boolean, msg: String) {
        if (retSet) {
            startTime = SystemClock.elapsedRealtime()
            lastTime = startTime
        } else {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val builder = StringBuilder().apply {
                append("[firstFrameTime]")
                // Example: a reset at clock 1000, then marks at 1250 and 1400, log [250ms, 250]
                // and then [400ms, 150].
                append("[").append(elapsedRealtime - startTime).append("ms, ").append(elapsedRealtime - lastTime).append("] ")
                append(msg)
            }
            Logger.debug("LiveQualityService", builder.toString())
            lastTime = elapsedRealtime
        }
    }
}
