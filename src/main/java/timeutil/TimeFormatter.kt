package timeutil

import app.util3.formatTime as formatTimestamp

/**
 * Text of message and record times: "MM/dd HH:mm" within the current year, else with the year;
 * play durations as "mm:ss".
 */
object TimeFormatter {

    @JvmStatic
    fun format(timestamp: Long): String = timestamp.formatTimestamp()

    @JvmStatic
    fun formatDate(timestamp: Long): String = format(timestamp)

    @JvmStatic
    fun formatTime(timestamp: Long): String = format(timestamp)

    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
