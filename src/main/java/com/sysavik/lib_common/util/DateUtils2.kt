/*
 * Computes the epoch milliseconds of midnight at the start of the current day in the default time
 * zone.
 */
package com.sysavik.lib_common.util

import java.util.Calendar

object DateUtils2 {
    val todayStartMillis: Long
        get() {
            val now = Calendar.getInstance()
            val startOfDay = Calendar.getInstance()
            // clear() also zeroes the milliseconds, which set(...) alone would leave at the
            // current value.
            startOfDay.clear()
            startOfDay.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            return startOfDay.getTimeInMillis()
        }
}
