/*
 * Tracks an anchor's points toward the fixed defaultTask threshold, treating null points as 0.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 主播进入下一轮次
 * {"points":0,"version":1645690217888}
 */

@StabilityInferred(parameters = 0)
data class AnchorTaskMsg(
    val points: Int?,
    val version: Long?
) {
    companion object Value {
        const val defaultTask: Int = 9999
    }

    fun isUnlock(): Boolean {
        return (points ?: 0) >= defaultTask
    }

    // 进度
    fun percent(): Int {
        // Integer division truncates the result. For example, 4999 points gives 499900 / 9999 =
        // 49.
        return (points ?: 0) * 100 / defaultTask
    }

    // 距离下一轮
    fun remain(): Int {
        return defaultTask - (points ?: 0);
    }
}
