package com.sysavik.lib_common.util;

/**
 * Display formats for the app's numbers (balances, scores, counts). Every method takes any
 * {@link Number}; null counts as 0. Full values are grouped with ',' and truncated, counts are
 * shortened with K/M/B. The formatting itself is {@link NumberFormatUtil}'s.
 */
public class NumberFormatUtils {

    private static double value(Number number) {
        return number == null ? 0 : number.doubleValue();
    }

    /** 1,234.56: grouped, at most two decimals. */
    public static String format(Number number) {
        return NumberFormatUtil.formatGroupedDecimals(value(number), 2);
    }

    public static String format(Number number, int decimals) {
        return NumberFormatUtil.formatGroupedDecimals(value(number), decimals);
    }

    public static String formatNumber(Number number) {
        return format(number);
    }

    public static String formatNumWithComma(Number number) {
        return format(number);
    }

    public static String formatNumWithComma(Number number, int decimals) {
        return format(number, decimals);
    }

    /** Money amounts: grouped, at most two decimals. */
    public static String formatAmount(Number number) {
        return format(number);
    }

    /** Whole units: grouped, decimals dropped. */
    public static String formatBalance(Number number) {
        return NumberFormatUtil.formatGrouped(value(number));
    }

    public static String formatCoin(Number number) {
        return formatBalance(number);
    }

    public static String formatDiamond(Number number) {
        return formatBalance(number);
    }

    public static String formatCharm(Number number) {
        return formatBalance(number);
    }

    public static String formatExp(Number number) {
        return formatBalance(number);
    }

    public static String formatPoints(Number number) {
        return formatBalance(number);
    }

    public static String formatScore(Number number) {
        return formatBalance(number);
    }

    public static String formatValue(Number number) {
        return formatBalance(number);
    }

    /** Fixed number of decimals, no grouping: 12.30. */
    public static String formatDecimal(Number number, int decimals) {
        return NumberFormatUtil.formatFixedDecimals(value(number), decimals);
    }

    /** Short form for counts: 999, 1.2K, 3.4M, 1B. */
    public static String formatCount(Number number) {
        return NumberFormatUtil.formatCompact(value(number));
    }

    public static String formatCount(Number number, int decimals) {
        return NumberFormatUtil.formatCompactDecimals(value(number), decimals);
    }

    public static String formatCompact(Number number) {
        return formatCount(number);
    }

    public static String formatCompact(Number number, int decimals) {
        return formatCount(number, decimals);
    }

    public static String formatCompactNumber(Number number) {
        return formatCount(number);
    }

    public static String formatNumWithENUnit(Number number) {
        return formatCount(number);
    }
}
