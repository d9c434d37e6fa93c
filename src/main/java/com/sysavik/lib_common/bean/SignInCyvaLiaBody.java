/*
 * Request body for a single gift send: the gift and its version, the live, the source and the
 * target, plus the terminal and an event id. The constructor fixes quantity and terminal to
 * defaults, and setters can change any field afterwards.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.util.IdGenerator;

import base.BaseBean;

public class SignInCyvaLiaBody implements BaseBean {
    /* 礼物id */
    private long giftId;
    /* 礼物版本id */
    private int giftVersion;
    private String liveCode;
    /* 礼物数量 */
    private int quantity;
    private String source;

    //投票对象主键编码
    private String target;
    //ANDROID IOS
    private String terminal;

    //唯一id
    private String eventId = IdGenerator.uniqueId();

    /**
     * Sets quantity to 1 and terminal to ANDROID. eventId is already filled by its initializer,
     * which runs before this body, so each instance gets its own IdGenerator.uniqueId() call.
     * Example: new SignInCyvaLiaBody(7, 2, code, src, tgt) yields giftId 7, giftVersion 2 and
     * quantity 1.
     */
    public SignInCyvaLiaBody(long giftId,int giftVersion,String liveCode,String source,String target){
        this.giftId = giftId;
        this.giftVersion = giftVersion;
        this.liveCode = liveCode;
        this.quantity = 1;
        this.source = source;
        this.target = target;
        this.terminal = "ANDROID";
    }

    public String getEventId() {
        return eventId;
    }

    public long getGiftId() {
        return giftId;
    }

    public int getGiftVersion() {
        return giftVersion;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftVersion(int giftVersion) {
        this.giftVersion = giftVersion;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    /**
     * Replaces the constructor's default of 1. There is no range check, so zero or negative values
     * are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
