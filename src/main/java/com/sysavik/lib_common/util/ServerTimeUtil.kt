/*
 * Keeps a shared offset between server time and the monotonic elapsedRealtime clock, so calibrated
 * time keeps advancing even if the device wall clock is changed. calibrate stores the offset once,
 * or again when forced. Until then, getServerTime falls back to System.currentTimeMillis.
 */
package com.sysavik.lib_common.util

import android.os.SystemClock
import log.Logger

class ServerTimeUtil {

    // 记录默认时间offset
    @Volatile
    private var serverTimeOffset: Long = 0

    /**
     * 判断是否已经设置时间
     */
    private fun isTimeUnset(): Boolean {
        // An offset of zero or below counts as unset. A server time not above the current
        // elapsedRealtime therefore never sticks.
        return serverTimeOffset <= 0L
    }

    /**
     * 获取当前校准过的时间
     */
    fun getServerTime(): Long {
        // 没有校准时间则返回当前设备的时间
        if (isTimeUnset()) {
            return System.currentTimeMillis()
        }
        // 系统开机到现在花费的时间+误差,即为服务器时间
        return serverTimeOffset + SystemClock.elapsedRealtime()
    }

    val serverTime: Long
        @JvmName("serverTimeValue") get() = getServerTime()

    /**
     * 校准时间
     * @param serverTime 后银服务器时间
     * @param force      是否刷新时间的误差值（即强制改变时间误差)
     */
    fun calibrate(serverTime: Long, force: Boolean = false): Boolean {
        // The lock makes the check and the write one step, so of two racing first calibrations
        // only one returns true. Readers rely on @Volatile instead.
        synchronized(this) {
            if (force || isTimeUnset()) {
                // 时间误差值,用服务器返回的实际时间减去系统开机到现在的时间
                serverTimeOffset = serverTime - SystemClock.elapsedRealtime()
                Logger.d(
                    NAME,
                    "时间已经校准，传入时间为" + serverTime + ",差值为" + serverTimeOffset,
                )
                return true
            }
        }
        return false
    }

    companion object {
        private const val NAME = "ServerTimeUtil"
        private val instanceLazy = lazy { ServerTimeUtil() }
        @get:JvmName("instanceValue")
        val instance by instanceLazy

        fun getInstance() = instance
    }
}
