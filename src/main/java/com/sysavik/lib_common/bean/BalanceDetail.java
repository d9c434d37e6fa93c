/*
 * Holds one balance record: a creation time as a long, a transaction type, an amount, two channel
 * strings and an id, each with a getter and a setter.
 */
package com.sysavik.lib_common.bean;

public class  BalanceDetail {
    /**
     * A long rather than a date type, so the caller decides how to read it as a time.
     */
    private long createdDate;
    /**
     * Reached through getType and setType rather than through accessors named after the field.
     */
    private String transactionType;
    private double amount;
    private String channel;
    private String id;
    private String transactionChannel;

    public double getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getTransactionChannel() {
        return transactionChannel;
    }

    public String getType() {
        return transactionType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransactionChannel(String transactionChannel) {
        this.transactionChannel = transactionChannel;
    }

    public void setType(String transactionType) {
        this.transactionType = transactionType;
    }
}
