/*
 * Formats, parses and compares timestamps for display, using SimpleDateFormat and Calendar in the
 * default time zone and locale. Most formatters treat a value whose decimal text is shorter than
 * 11 characters as seconds and multiply it by 1000, and treat longer values as milliseconds.
 * Calendar comparisons truncate both times to local midnight with clearFields. Localised words
 * come from AppContext, IdGenerator and ResourceUtils string resources, and remaining time is
 * measured against ServerTimeUtil's server time.
 */
package com.sysavik.lib_common.util;

import android.text.format.DateUtils;

import com.sysavik.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import activity.AppContext;

/**
 * 时间/日期
 */
public class DateUtils3 {

    /**
     * 输入的时间，是否是当前时间的后一天
     */
    public static boolean isNextDay(long next, long current) {
        // current is truncated to midnight and moved forward one day, and Calendar.add rolls over
        // month and year ends; the result is true only when next falls on that calendar day.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(current);
        clearFields(c1, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        c1.add(Calendar.DATE, 1); // 加一天
        long t1 = c1.getTimeInMillis(); // 加一之后的时间

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(next);
        clearFields(c2, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        long t2 = c2.getTimeInMillis(); // 输入时间当天零点
        return t1 == t2;
    }

	/**
	 * 输入的时间，是否是当前时间的前一天
	 * @param previous 输入的要检查的时间
	 * @param current 当前时间
	 */
	private static boolean isPreviousDay(long previous, long current) {
		// Same truncation as isNextDay, but stepping back one day; getFriendlyDate uses it to pick
		// the "yesterday" text.
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(current);
		clearFields(c1, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

		c1.add(Calendar.DATE, -1);
		long t1 = c1.getTimeInMillis();

		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(previous);
		clearFields(c2, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

		long t2 = c2.getTimeInMillis();

		return t1 == t2;
	}

	/**
	 * 获取一个相对时间字符串，输入单位秒
	 * eg：x分钟前、x小时前、MM-dd
	 */
	public static String getRelativeTime(long secondTime, long currentTime) {
		// secondTime is handled as an elapsed number of seconds, not as a timestamp. Example: 90
		// gives 90000 ms, so 1 minute; 30 truncates to 0 minutes and is raised to 1. At a day or
		// more it returns currentTime formatted as MM-dd.
		long diff = secondTime * 1000;
		if (diff < DateUtils.HOUR_IN_MILLIS) {
			long r = toMinutes(diff);
			return IdGenerator.getFormatString(R.string.date_util_minute_ago, r > 0 ? r : 1);
		} else if (diff < DateUtils.DAY_IN_MILLIS) {
			long r = toHours(diff);
			return IdGenerator.getFormatString(R.string.date_util_hours_ago, r > 0 ? r : 1);
		} else {
			return formatMonthDay(currentTime);
		}
	}

	/**
	 * 友好的日期文本：昨天、时:分 或 月-日
	 */
	public static String getFriendlyDate(long time, long currentTime) {
		// Example: a 10-digit value is taken as seconds and multiplied by 1000, while a 13-digit
		// value is left as milliseconds.
		if (String.valueOf(time).length() < 11) {
			time *= 1000; //1000
		}
		if (String.valueOf(currentTime).length() < 11) {
			currentTime *= 1000; //1000
		}

		long diff = currentTime - time;
		// The yesterday check comes first, so a time from the previous calendar day shows
		// "yesterday" even when it is less than 24 hours old.
		if (isPreviousDay(time, currentTime)) {
			return AppContext.getInstance().getString(R.string.yesterday);
		} else if (diff < DateUtils.DAY_IN_MILLIS) {
			//小于一天，同一天
			return formatHourMinute(time);
		} else {
			//大于一天, 也不是同一天，就显示月份日
			return formatMonthDay(time);
		}
	}

	/**
	 * 房间剩余时间
	 * @param expireTime 到期时间
	 */
	public static String getRemainingHours(Long expireTime) {
		if (expireTime == null) {
			return AppContext.getInstance().getString(R.string.av_room_permanent);
		}
		// expireTime is in milliseconds; integer division rounds down to whole hours. Example: 90
		// minutes left gives 1, giving "1h"; a time already past gives 0 or less, which also shows
		// "1h".
		long hours = (expireTime - ServerTimeUtil.Companion.getInstance().getServerTime()) / DateUtils.HOUR_IN_MILLIS;
		return hours > 999 ? "999+h" : (hours > 0 ? hours + "h" : "1h");
	}

	/**
	 * 通讯时间文本：天、小时、等
	 * @param remainingTimeInMillis 剩余时间（毫秒）
	 */
	public static String getRemainingTimeText(Long remainingTimeInMillis) {
		// Example: 36 hours gives "1D", 5400000 ms gives "1h", and anything under an hour still
		// gives "1h".
		if (remainingTimeInMillis == null || remainingTimeInMillis <= 0) {
			return AppContext.getInstance().getString(R.string.communicate_expired);
		}
		if (remainingTimeInMillis >= (24 * 60 * 60 * 1000)) { // 超过一天
			long days = remainingTimeInMillis / (24 * 60 * 60 * 1000);
			return days + "D";
		} else if (remainingTimeInMillis >= (60 * 60 * 1000)) { // 超过一小时
			long hours = remainingTimeInMillis / (60 * 60 * 1000);
			return hours + "h";
		} else { // 剩余时间小于一小时
			return "1h";
		}
	}

	/**
	 * Each step truncates, so 119 minutes of milliseconds gives 1 hour.
	 */
	private static long toHours(long millis) {
		return toMinutes(millis) / 60;
	}

	private static long toMinutes(long millis) {
		return toSeconds(millis) / 60;
	}

	private static long toSeconds(long millis) {
		return millis / 1000;
	}

    /**
     * Sets each given Calendar field to 0; with the hour, minute, second and millisecond fields
     * this moves the time to local midnight.
     */
    private static void clearFields(Calendar c, int ...fields) {
	    for (int field : fields) {
            c.set(field, 0);
        }
    }

	/**
	 * 将指定格式{yyyy-MM-dd HH:mm:ss}的字符串转换成毫秒
	 * @param dateTime yyyy-MM-dd HH:mm:ss
	 */
	public static long parseDateTime(String dateTime) {
		return parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 将指定格式的字符串转换成毫秒
	 * @return 解析错误返回0
	 */
	public static long parseDate(String source, String format) {
		// Any failure returns 0, including a null source, text that does not match, or an invalid
		// pattern, because every exception is caught; a new SimpleDateFormat is built on each
		// call.
		long ts = 0;
		try {
			ts = new SimpleDateFormat(format).parse(source).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

	/**
	 * Adds a leading zero to each single-digit part between colons, so "1:5:30" becomes
	 * "01:05:30"; longer parts are kept and text without ':' comes back unchanged.
	 */
	private static String padTimeParts(String timeText) {
		String tmp = timeText;
		StringBuilder sb = new StringBuilder();
		if (tmp.contains(":")) {
			String[] splitTime = tmp.split(":");
			for (int i = 0; i < splitTime.length; i++) {
				if (i == splitTime.length - 1) {
					if (splitTime[i].length() == 1) {
						sb.append("0").append(splitTime[i]);
					} else {
						sb.append(splitTime[i]);
					}
				} else {
					if (splitTime[i].length() == 1) {
						sb.append("0").append(splitTime[i]).append(":");
					} else {
						sb.append(splitTime[i]).append(":");
					}
				}
			}
			tmp = sb.toString();
		}
		return tmp;
	}
    /*长整型转年月日日期格式*/
    public static String getDateCn(long time) {
        // Formats with commas so the text splits into year, month and day; the month number goes
        // to getMonthName and the results fill the {y}, {m} and {d} placeholders of the template.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy,MM,dd");
        String result;
        if (String.valueOf(time).length() < 11) {
            time *= 1000; //1000
        }
        result = sdf.format(time);
        String[] sDate = result.split(",");

	    String year = ResourceUtils.getString(R.string.date_format_year, sDate[0]);
	    String month = getMonthName(Integer.parseInt(sDate[1]));
	    String day = ResourceUtils.getString(R.string.date_format_day, sDate[2]);

	    return AppContext.getInstance().getString(R.string.date_format_template).replace("{y}", year)
			    .replace("{m}", month)
			    .replace("{d}", day);
    }

    /**
     * 输入的时间，得到时：分（两位数）
     * @param timeInMillis 毫秒（1000），如果是秒，会自动转为毫秒（1000 * 1000）
     * @return 时:分 HH:mm， eg：10:03
     */
    public static String formatHourMinute(long timeInMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (String.valueOf(timeInMillis).length() < 11) {
            timeInMillis *= 1000; //1000
        }
        return sdf.format(timeInMillis);
    }

	/**
	 * 输入的时间，得到时：分:秒（两位数）
	 * @param timeInMillis 毫秒（1000），如果是秒，会自动转为毫秒（1000 * 1000）
	 * @return 时:分:秒 HH:mm:ss
	 */
	public static String formatTimeSeconds(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);

	}

	/**
	 * Counts a started day as one and adds one per full day, so 0 and 86399 give 1, while 86400
	 * gives 2.
	 */
	public static int getDayCount(long second) {
		int day = 1;
		long miniDaySecond = TimeUnit.DAYS.toSeconds(1);
		if (second >= miniDaySecond) {
			day = 1 + (int)(second /miniDaySecond);
		}
		return day;
	}

	/**
	 * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, "1:2:5", which padTimeParts
	 * turns into "01:02:05".
	 */
	public static String formatDuration(long second) {
		long h = 0, m = 0, s = 0;
		if (second >= 3600) {
			h = (long) (second / 3600);
			second -= h * 3600;
		}

		if (second >= 60) {
			m  = (long) (second / 60);
			second -= m * 60;
		}

		s = second;

		String timeStr = h + ":" + m  + ":" + s;
		return padTimeParts(timeStr);
	}

	public static String formatTime(long durationInMillis, boolean isClock) {
		// Rounds to the nearest whole second first, so 1500 ms counts as 2 seconds. Hours are not
		// capped, so %02d simply widens past 99.
		long d = Math.round(durationInMillis / 1000.0) * 1000;

		StringBuilder sb = new StringBuilder();
		int h, m, s;
		h = (int) (d / (3600 * 1000));
		d = (d % (3600 * 1000));            // removed length of h
		m = (int) (d / (60 * 1000));
		d = (d % (60 * 1000));            // removed length of m
		s = (int) (d / (1000));

		if (h > 0) {
			sb.append(String.format("%02d", h));
			sb.append(":");
			sb.append(String.format("%02d", m));
			sb.append(":");
			sb.append(String.format("%02d", s));
		} else {
			// Example: 65000 ms gives "01:05", or "00:01:05" when isClock is true.
			sb.append(isClock ? "00:" : "");
			sb.append(String.format("%02d", m));
			sb.append(":");
			sb.append(String.format("%02d", s));
		}

		return sb.toString();
	}

	public static String formatClockWithOptions(long durationInMillis, boolean showHour, boolean showMinute) {
		// Same rounding and split as formatTime(long, boolean). The flags only matter when the duration is under
		// one hour.
		long d = Math.round(durationInMillis / 1000.0) * 1000;

		StringBuilder sb = new StringBuilder();
		int h, m, s;
		h = (int) (d / (3600 * 1000));
		d = (d % (3600 * 1000));            // removed length of h
		m = (int) (d / (60 * 1000));
		d = (d % (60 * 1000));            // removed length of m
		s = (int) (d / (1000));

		if (h > 0) {
			sb.append(String.format("%02d", h));
			sb.append(":");
			sb.append(String.format("%02d", m));
			sb.append(":");
			sb.append(String.format("%02d", s));
		} else {
			// With showMinute false the minutes are dropped, so 65000 ms with both flags false
			// gives "05".
			sb.append(showHour ? "00:" : "");
			sb.append(showMinute ? String.format("%02d",m) + ":" : "");
			sb.append(String.format("%02d", s));
		}

		return sb.toString();
	}

	/**
	 * Example: 65 gives "01:05"; under a minute there is no padding, so 5 gives "5".
	 */
	public static String formatMinuteSecond(long durationInSeconds) {
		long minutes = durationInSeconds / 60;
		long seconds = durationInSeconds % 60;
		if (minutes > 0) {
			return String.format("%02d:%02d", minutes, seconds);
		} else {
			return String.format("%d", seconds);
		}
	}

	/**
	 * 获取yyyy-MM-dd HH:mm格式的字符串
	 */
	public static String formatDateMinute(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * 输入的时间，得到“月.日 时:分”格式的时间字符串
	 * @param timeInMillis 毫秒（1000），如果是秒，会自动转为毫秒（1000 * 1000）
	 * @return 月.日 时:分 MM.dd HH:mm， eg：06.03 08:03
	 */
	public static String formatMonthDayTime(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * 输入的时间，得到月-日 时:分:秒（两位数）
	 * @param timeInMillis 毫秒（1000），如果是秒，会自动转为毫秒（1000 * 1000）
	 * @return "月-日 时:分:秒"，字符串
	 */
	public static String formatTime(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}


	/**
	 * 时间：月-日，MM-dd格式
	 * @param timeInMillis 毫秒值
	 * @return "月-日"，字符串
	 */
	public static String formatMonthDay(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * 时间：月分割符日，MM分割符dd格式
	 * @param timeInMillis 毫秒值
	 * @return "月/日"，字符串
	 */
	public static String formatMonthDaySeparator(long timeInMillis, String separator) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM" + separator + "dd");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * Values 1 to 11 map to their own resource; anything else, including 0 or 13, falls to
	 * month12.
	 */
	public static String getMonthName(int month) {
		switch (month) {
			case 1:
				return AppContext.getInstance().getString(R.string.month1);
			case 2:
				return AppContext.getInstance().getString(R.string.month2);
			case 3:
				return AppContext.getInstance().getString(R.string.month3);
			case 4:
				return AppContext.getInstance().getString(R.string.month4);
			case 5:
				return AppContext.getInstance().getString(R.string.month5);
			case 6:
				return AppContext.getInstance().getString(R.string.month6);
			case 7:
				return AppContext.getInstance().getString(R.string.month7);
			case 8:
				return AppContext.getInstance().getString(R.string.month8);
			case 9:
				return AppContext.getInstance().getString(R.string.month9);
			case 10:
				return AppContext.getInstance().getString(R.string.month10);
			case 11:
				return AppContext.getInstance().getString(R.string.month11);
			default:
				return AppContext.getInstance().getString(R.string.month12);
		}
	}

	/**
	 * 获取一个相对时间字符串，输入单位毫秒
	 * eg：刚刚、x分钟前、x小时前、yyyy-MM-dd HH:mm:ss
	 * @param targetTimeInMills 需要比较的时间，毫秒
	 * @param baseTimeInMills 基础时间，毫秒
	 */
	public static String formatTime(long targetTimeInMills, long baseTimeInMills) {
		// Both values go through the seconds-or-milliseconds rule. A negative difference (target
		// after base) counts as "just now". Example: 150000 ms gives 2 minutes ago. At a day or
		// more, the target is shown as yyyy-MM-dd HH:mm:ss.
		if (String.valueOf(targetTimeInMills).length() < 11) {
			targetTimeInMills *= 1000; //1000
		}
		long baseMillis = baseTimeInMills;
		if (String.valueOf(baseMillis).length() < 11) {
			baseMillis *= 1000; //1000
		}
		long diff = baseMillis - targetTimeInMills;

		if (diff < DateUtils.MINUTE_IN_MILLIS) {
			return IdGenerator.getString(R.string.date_util_minute_just_now);
		} else if (diff < DateUtils.HOUR_IN_MILLIS) {
			long r = toMinutes(diff);
			return IdGenerator.getFormatString(R.string.date_util_minute_ago, r > 0 ? r : 1);
		} else if (diff < DateUtils.DAY_IN_MILLIS) {
			long r = toHours(diff);
			return IdGenerator.getFormatString(R.string.date_util_hours_ago, r > 0 ? r : 1);
		} else {
			return formatFullDateTime(targetTimeInMills);
		}
	}

	/**
	 * 获取yyyy-MM-dd格式的字符串
	 * @param timeInMillis 毫秒值
	 * @return yyyy-MM-dd字符串
	 */
	public static String formatDate(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * 获取yyyy-MM-dd HH:mm格式的字符串
	 * @param timeInMillis 毫秒值
	 * @return yyyy-MM-dd HH:mm字符串
	 */
	public static String formatFullDateMinute(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	public static String formatFullDateTime(long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (String.valueOf(timeInMillis).length() < 11) {
			timeInMillis *= 1000; //1000
		}
		return sdf.format(timeInMillis);
	}

	/**
	 * Month 3 and day 7 are written as "03" and "07", then " 00:00:00" is appended.
	 */
	public static String buildDateString(int year, int month, int day) {
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(year)).append("-");
		if (month < 10) {
			sb.append("0").append(month).append("-");
		} else {
			sb.append(month).append("-");
		}
		if (day < 10) {
			sb.append("0").append(day).append(" ");
		} else {
			sb.append(day).append(" ");
		}
		sb.append("00:00:00");
		return sb.toString();
	}

	/** 判断日期是否相同 */
	public static boolean isSameDay(Long time1, Long time2) {
		// Formatting and parsing back through a pattern with seconds drops the milliseconds before
		// the calendar-day comparison; any exception, such as a null argument, is printed and
		// returns false.
		try {
			Calendar cal = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			String str1 = format1.format(time1);
			String str2 = format2.format(time2);
			Date date1 = format1.parse(str1);
			Date date2 = format2.parse(str2);
			cal.setTime(date1);
			cal2.setTime(date2);
			return isSameCalendarDay(cal, cal2);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 判断日期是否相同 */
	public static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
		// False when either calendar is null; otherwise the two must match in era, year and day of
		// year.
		return cal1 != null && cal2 != null && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
				&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * 判断二个日期是否相同（精确到日）
	 * @param source 需要判断的时间
	 * @param target 比较对象的时间
	 */
	public static boolean isSameDayMillis(long source, long target) {
		// Unlike the formatters, this applies no seconds rule: both arguments are read as
		// milliseconds.
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(target);
		clearFields(c1, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
		long t1 = c1.getTimeInMillis();

		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(source);
		clearFields(c2, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
		long t2 = c2.getTimeInMillis();
		return t1 == t2;
	}
}
