/*
 * Formats epoch-millisecond timestamps, leaving out the year for times in the current year; both
 * shared formatters use the default locale and time zone.
 */
package app.util3

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
private val dateFormat  = SimpleDateFormat("MM/dd HH:mm")
@SuppressLint("SimpleDateFormat")
private val dateFormatYear  = SimpleDateFormat("yyyy/MM/dd HH:mm")

/**
 * 格式化时间戳，同一年内省略年份
 */
fun Long.formatTime():String{
    return if(isSameYear())
        dateFormat.format(this)
    else
        dateFormatYear.format(this)
}

fun Long.isSameYear():Boolean{
    val now = System.currentTimeMillis()
    val dateTime = Calendar.getInstance().apply {
        timeInMillis = this@isSameYear
    }
    val nowTime  = Calendar.getInstance().apply {
        timeInMillis = now
    }
    // Only the calendar year is compared, so late December of last year still shows its year.
    return dateTime[Calendar.YEAR] == nowTime[Calendar.YEAR]
}
