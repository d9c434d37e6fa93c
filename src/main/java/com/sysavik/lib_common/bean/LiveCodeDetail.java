/*
 * Holds the numbers for one session as plain fields with getters and setters. getStrDuration is
 * the only derived value: it passes the stored duration to DateUtils3.formatDuration and returns
 * that text, so duration must be in the unit that formatter expects. uv, shares, fansDifference
 * and eggWhiteList are ints, while peek, receptions, totalIncome and luckyCoin are doubles. All of
 * them stay 0 until set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.util.DateUtils3;

/**
 * 单次直播间的信息
 */
public class LiveCodeDetail {


    /**
     * This class never compares or checks start and end. duration is stored on its own rather than
     * computed as end minus start.
     */
    private long start;
    private long end;
    private long duration;

    private int uv;
    private int shares;
    private int fansDifference;
    private double peek;
    private double receptions;
    private double totalIncome;
    private int eggWhiteList;
    private double luckyCoin;

    public long getDuration() {
        return duration;
    }

    public int getEggWhiteList() {
        return eggWhiteList;
    }

    public long getEnd() {
        return end;
    }

    public int getFansDifference() {
        return fansDifference;
    }

    public double getLuckyCoin() {
        return luckyCoin;
    }

    public double getPeek() {
        return peek;
    }

    public double getReceptions() {
        return receptions;
    }

    public int getShares() {
        return shares;
    }

    public long getStart() {
        return start;
    }

    /**
     * Formatted on each call, so a later setDuration shows up at once; nothing is cached.
     */
    public String getStrDuration() {
        return DateUtils3.formatDuration(duration);
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public int getUv() {
        return uv;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEggWhiteList(int eggWhiteList) {
        this.eggWhiteList = eggWhiteList;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFansDifference(int fansDifference) {
        this.fansDifference = fansDifference;
    }

    public void setLuckyCoin(double luckyCoin) {
        this.luckyCoin = luckyCoin;
    }

    public void setPeek(double peek) {
        this.peek = peek;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }
}
