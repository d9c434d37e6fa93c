/*
 * Date helpers that work in the device's default time zone: one finds midnight of a day offset
 * from a timestamp, the other formats a timestamp as text.
 */
package com.sysavik.lib_common.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {
    public static Calendar getDayCalendar(long time, int addingDay) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Calendar zeroCal = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, before set. Calendar is lenient, so a
        // day out of range rolls into the neighbouring month: day 31 of a 31-day month plus 1
        // becomes day 1 of the next month. addingDay may be negative.
        zeroCal.clear();

        zeroCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + addingDay,
                0, 0, 0);
        return zeroCal;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long time, String dateFormat) {
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // Creates a new SimpleDateFormat on each call, since the class is not thread-safe. The
        // long is formatted as epoch milliseconds.
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        df.setTimeZone(TimeZone.getDefault());
        return df.format(time);
    }
}
