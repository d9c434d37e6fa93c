/*
 * Summarizes one month of sessions, identified by year and month. The getStr methods format values
 * for display through DateUtils3: getMonthName turns the month number into a name, so month must
 * use the numbering that method expects. formatDuration renders the total and valid durations. The
 * plain getters return the raw values.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.util.DateUtils3;

public class LiveCodeHistorySummary {
    private int validDays;
    private long totalDuration;
    /**
     * Held apart from totalDuration; nothing here relates the two or checks that one is smaller
     * than the other.
     */
    private long validDuration;
    private int year;
    private int month;


    public int getMonth() {
        return month;
    }

    public String getStrMonthWithUnit() {
        return DateUtils3.getMonthName(month);
    }

    public String getStrTotalDuration() {
        return DateUtils3.formatDuration(totalDuration);
    }

    public String getStrValidDuration() {
        return DateUtils3.formatDuration(validDuration);
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public int getValidDays() {
        return validDays;
    }

    public long getValidDuration() {
        return validDuration;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public void setValidDuration(long validDuration) {
        this.validDuration = validDuration;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
