/*
 * Holds one gift entry as a plain BaseBean. Each private field has a matching getter and setter,
 * and nothing is computed or checked. coinType is the only public field and starts at 0, so
 * callers can read or write it directly as well as through its accessors. The other numbers keep
 * Java's default of 0 or 0.0 until set, and the strings stay null.
 */
package com.sysavik.lib_common.bean;

import base.BaseBean;

public class JSGiftSendInfoEntity implements BaseBean {

    private long duration;
    private long id;
    private String names;
    private int version;
    private String thumbnailUrl;
    private String type;
    private int giveType;
    private int weight;
    /**
     * Stored as a double, unlike the int and long values beside it, so fractional values are kept.
     */
    private double contributions;
    public int coinType = 0;

    public int getCoinType() {
        return coinType;
    }

    public double getContributions() {
        return contributions;
    }

    public long getDuration() {
        return duration;
    }

    public int getGiveType() {
        return giveType;
    }

    public long getId() {
        return id;
    }

    public String getNames() {
        return names;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public int getWeight() {
        return weight;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setContributions(double contributions) {
        this.contributions = contributions;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
