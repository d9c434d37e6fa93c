/*
 * Plain holder of one session's figures: each field has a getter and a setter that store and
 * return the value with no checks or conversion.
 */
package com.sysavik.lib_common.bean;

/** Totals of one party session: diamonds received, bound diamonds, start and end time (ms) and duration (s). */
public class PartyCodeDetail {
    private double diamonds;
    private double bindDiamonds;
    /**
     * Primitive fields default to 0 when never set, so a missing time reads as 0 rather than null.
     */
    private long startTime;
    private long endTime;
    /**
     * Nothing ties duration to the two times: start and end 60000 ms apart match a duration of 60
     * only if the sender sets it so.
     */
    private long duration;

    public double getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(double diamonds) {
        this.diamonds = diamonds;
    }

    public double getBindDiamonds() {
        return bindDiamonds;
    }

    public void setBindDiamonds(double bindDiamonds) {
        this.bindDiamonds = bindDiamonds;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
