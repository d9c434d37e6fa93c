/*
 * Reads the most recent sticky battery-changed broadcast once and packs the charge fraction, a
 * remapped status code and the temperature into a triple. It returns null when no such broadcast
 * is available.
 */
package com.sysavik.lib_common.util

import android.content.Intent
import com.sysavik.lib_common.util.DataObject3 as DataTriple
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryInfo {

    /**
     * @return (第一项=电池电量0~1 第二项=BatteryStatus 第三项=温度摄氏度)
     */
    fun getBatteryInfo(): DataTriple<Float, Int, Float>? {
        // Passing a null receiver registers nothing and only returns the sticky intent, so there
        // is nothing to unregister afterwards.
        val batteryStatus: Intent? = AppContext.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (batteryStatus == null) {
            return null
        }
        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        // For example, level 45 on scale 100 gives 0.45.
        val progress = level / scale.toFloat()

        // The extra is in tenths of a degree, so 325 becomes 32.5.
        val temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f

        val status: Int = batteryStatus.getIntExtra(
            BatteryManager.EXTRA_STATUS,
            BatteryManager.BATTERY_STATUS_UNKNOWN
        )
        // Platform constants map to this class's own codes: not charging is 1, charging 2, full 3,
        // discharging 4, and anything else 0.
        val stat = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> 2
            BatteryManager.BATTERY_STATUS_DISCHARGING -> 4
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> 1
            BatteryManager.BATTERY_STATUS_FULL -> 3
            else -> 0
        }
        return DataTriple(progress, stat, temp)
    }
}
