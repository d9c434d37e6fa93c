/*
 * Describes one past session in a history list and turns its raw values into display text. getDate
 * and getTime both go through getEffectiveTime, so an entry whose end is 0 shows its start
 * instead. getStrReceptions and getTotalsIncome read a localized label from AppContext resources
 * and append the number formatted by NumberFormatUtils. They add a space only when the language
 * does not contain zh. Because they reach AppContext, those two methods need the application
 * context to exist when they are called.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.NumberFormatUtils;

import activity.AppContext;

public class LiveCodeHistory {
    private String liveCode;
    private long start;
    private long end;
    private double totalIncome;
    private double receptions;
    private double luckyCoin;

    private long getEffectiveTime() {//展示的时间戳，end为0时，展示start
        return end == 0 ? start : end;
    }

    public String getDate() {
        return DateUtils3.formatDate(getEffectiveTime());
    }

    public long getEnd() {
        return end;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public double getLuckyCoin() {
        return luckyCoin;
    }

    public double getReceptions() {
        return receptions;
    }

    public long getStart() {
        return start;
    }

    /**
     * Example: for a language of zh-CN the label and number are joined directly, while en gives
     * label, space, number. Any language string containing zh takes the first branch.
     */
    public String getStrReceptions() {
        if (LanguageUtil.getLanguage().contains("zh"))
            return AppContext
                    .getContext()
                    .getResources()
                    .getString(R.string.layout_star_earn) +
                    NumberFormatUtils.formatNumber(receptions);
        else
            return AppContext
                    .getContext()
                    .getResources()
                    .getString(R.string.layout_star_earn) + " " +
                    NumberFormatUtils.formatNumber(receptions);
    }

    /**
     * Uses the same effective time as getDate, so the date and time shown always refer to the same
     * instant.
     */
    public String getTime() {
        return DateUtils3.formatTimeSeconds(getEffectiveTime());
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    /**
     * Uses the same spacing rule as getStrReceptions, but the R.string.total_income label and
     * totalIncome.
     */
    public String getTotalsIncome() {
        if (LanguageUtil.getLanguage().contains("zh"))
            return AppContext
                    .getContext()
                    .getResources()
                    .getString(R.string.total_income) + NumberFormatUtils.formatNumber(totalIncome);
        else
            return AppContext
                    .getContext()
                    .getResources()
                    .getString(R.string.total_income) + " " + NumberFormatUtils.formatNumber(totalIncome);
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setLuckyCoin(double luckyCoin) {
        this.luckyCoin = luckyCoin;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }
}
