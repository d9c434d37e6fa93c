/*
 * Formats numbers as display strings. Most methods truncate toward zero with RoundingMode.DOWN and
 * pin English symbols, so grouping is ',' and the decimal point is '.' whatever the device locale.
 * The compact methods scale a value to a B, M or K unit, then reuse formatGrouped and
 * formatGroupedDecimals for the digits.
 */
package com.sysavik.lib_common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtil {

    /**
     * 12
     *
     * @return 整型，不带千分位
     */
    public static String formatInteger(double value) {
        // DOWN truncates toward zero: 12.9 gives "12" and -12.9 gives "-12".
        DecimalFormat df = new DecimalFormat("0");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * 12.34 | 12.30 | 12.00
     *
     * @return 固定小数位数，不带千分位
     */
    public static String formatFixedDecimals(double value, int decimalCount) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 12.349 with 2
        // decimals truncates to 12.34 before %f pads it. 12.3 with 2 decimals becomes "12.30".
        value = BigDecimal.valueOf(value).setScale(decimalCount, RoundingMode.DOWN).doubleValue();

        return String.format(Locale.ENGLISH, "%." + decimalCount + "f", value);
    }

    /**
     * 1,234
     *
     * @return 带千分位,不带小数
     */
    public static String formatGrouped(double value) {
        // 1234.9 gives "1,234".
        DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * 12.34 || 1,234 | 12.3 | 1,234.6
     *
     * @param value        原始值
     * @param decimalCount 保留几位小数
     * @return 可选千分位，无规定小数位数
     */
    public static String formatGroupedDecimals(double value, int decimalCount) {

        // decimalCount 2 builds ",###.##", so 1234.567 gives "1,234.56", and 12.3 gives "12.3"
        // because '#' drops trailing zeros. A decimalCount of 0 or less builds ",###" with no
        // fraction.
        StringBuilder sb = new StringBuilder(",###");
        if(decimalCount > 0) {
            sb.append(".");
            for (int i = 0; i < decimalCount; i++) {
                sb.append("#");
            }
        }

        DecimalFormat df = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * @return 带千分位
     */
    public static String formatIntWithCommas(int value) {
        // 1234567 gives "1,234,567".
        return String.format(Locale.ENGLISH, "%1$,d", value);
    }

    /**
     * @return 带千分位
     */
    public static String formatLongWithCommas(long value) {
        return String.format(Locale.ENGLISH, "%1$,d", value);
    }

    public static String formatCompact(double number) {
        double result;
        String suffix;

        // Thresholds are checked from the largest down. 1,234,567 scales to 1.234567 and gives
        // "1.2M", and 999,999 gives "999.9K". Values below 1000, negatives included, fall through
        // to formatGrouped.
        if (number >= 1000000000) {
            result = number / 1000000000.0;
            suffix = "B";
        } else if (number >= 1000000) {
            result = number / 1000000.0;
            suffix = "M";
        } else if (number >= 1000) {
            result = number / 1000.0;
            suffix = "K";
        } else {
            return formatGrouped(number);
        }

        return formatGroupedDecimals(result, 1) + suffix;
    }

    public static String formatCompactDecimals(double number, int decimals) {
        double result;
        String suffix;

        // Same thresholds as formatCompact, but both scaled and small values keep up to decimals
        // digits: 1,234,567 with 2 gives "1.23M".
        if (number >= 1000000000) {
            result = number / 1000000000.0;
            suffix = "B";
        } else if (number >= 1000000) {
            result = number / 1000000.0;
            suffix = "M";
        } else if (number >= 1000) {
            result = number / 1000.0;
            suffix = "K";
        } else {
            return formatGroupedDecimals(number, decimals);
        }

        return formatGroupedDecimals(result, decimals) + suffix;
    }

    public static String formatCompactTenThousand(double number) {
        double result;
        String suffix;

        if (number >= 1000000000) {
            result = number / 1000000000.0;
            suffix = "B";
        } else if (number >= 1000000) {
            result = number / 1000000.0;
            suffix = "M";
        } else if (number >= 10000) {
            result = number / 1000.0;
            suffix = "K";
        } else {
            return formatGrouped(number);
        }

        return formatGroupedDecimals(result, 1) + suffix;
    }

    /**
     * 保留两位小数
     *
     * @return 12.35/12.30/12.00/..
     */
    public static String formatTwoDecimals(double value) {
        // Unlike the methods above, this uses the device locale's symbols and DecimalFormat's
        // default HALF_EVEN rounding instead of truncation; 12.3 gives "12.30".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }
}
