package com.sysavik.module_av.multilink

import android.os.SystemClock
import com.sysavik.lib_common.service.debugservice.DebugMgr

/**
 * Debug stream-quality text of the link sessions: each session's text reaches the debug log at most
 * once per interval, later texts within the interval are dropped.
 */
class QualityTextThrottler(private val intervalMs: Long = 3000L) {
    private val lastPostTime = HashMap<String, Long>()

    fun post(key: String, text: String) {
        val now = SystemClock.elapsedRealtime()
        if (now - (lastPostTime[key] ?: 0L) < intervalMs) return
        lastPostTime[key] = now
        DebugMgr.getInstance().log("连麦", "[$key] $text")
    }

    fun clear(key: String) {
        lastPostTime.remove(key)
    }
}
