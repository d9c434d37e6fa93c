package com.sysavik.lib_common.bean;

/** One ele-bean balance record: id (cursor for the next page), type (1 = income), amount, channel and time (ms). */
public class BalanceEleBeanDetail {
    private String id;
    private int type;
    private double amount;
    private String channel;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
