/*
 * Request body for sending a gift, marked with @Encrypt(type = "AES"). Both constructors fill the
 * gift id, version, quantity, live code, target and source and hard-code terminal to ANDROID; the
 * longer one also sets subGiftId, extStr, other and icon, which the shorter leaves null. Each
 * instance draws an eventId from IdGenerator.generateId() when constructed, while roomId,
 * targetList, all, resourceType and suitGiftCombo are public and are set directly rather than
 * through setters.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;
import com.sysavik.lib_common.util.IdGenerator;

import java.util.List;

import base.BaseBean;

@Encrypt(type = "AES")
public class GiftContributeBody implements BaseBean {

    /**
     * Not set by either constructor, so it is null until setEventDate is called.
     */
    private String eventDate;
    @Nullable
    public String resourceType;

    private String target;

    private String icon;
    private String giftId;

    private String liveCode;
    /**
     * Public int with no accessor, which stays 0 until assigned directly.
     */
    public int all = 0;
    private String subGiftId;
    @Nullable
    public String roomId = null;
    /**
     * Null by default, so readers must handle null; it is kept apart from the single target field.
     */
    @Nullable
    public List<String> targetList=null;
    private String extMap; //扩展字段
    /**
     * Neither constructor sets giveType, so it is 0 unless setGiveType is called.
     */
    private int giveType;
    private String giftVersion;
    private int quantity;
    /**
     * Boxed Long, so it stays null unless setPerformanceId is called; neither constructor sets it.
     */
    private Long performanceId;
    private String source;
    public int suitGiftCombo = 0;
    private String terminal;
    private String extStr;
    private String other;


    public GiftContributeBody(String giftId, String giftVersion, int quantity, String liveCode, String target,  String source){
        this.giftId = giftId;
        this.giftVersion = giftVersion;
        this.liveCode = liveCode;
        this.quantity = quantity;
        this.source = source;
        this.target = target;
        // Both constructors fix terminal, but setTerminal can still replace it afterwards.
        this.terminal = "ANDROID";
    }

    public GiftContributeBody(String giftId, String subGiftId, String giftVersion, int quantity, String liveCode, String target,  String source, String extStr, String other, String icon){
        this.giftId = giftId;
        this.subGiftId = subGiftId;
        this.giftVersion = giftVersion;
        this.liveCode = liveCode;
        this.quantity = quantity;
        this.source = source;
        this.target = target;
        this.terminal = "ANDROID";
        this.extStr = extStr;
        this.other = other;
        this.icon = icon;
    }


    /**
     * Although written after the constructors, this initializer runs before either constructor
     * body, so every new instance gets a fresh generateId() result; setEventId can override it.
     */
    private String eventId = IdGenerator.generateId();

    public String getEventDate() {
        return eventDate;
    }

    public String getEventId() {
        return eventId;
    }

    public String getExtMap() {
        return extMap;
    }

    public String getExtStr() {
        return extStr;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftVersion() {
        return giftVersion;
    }

    public int getGiveType() {
        return giveType;
    }

    public String getIcon() {
        return icon;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getOther() {
        return other;
    }

    public Long getPerformanceId() {
        return performanceId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSource() {
        return source;
    }

    public String getSubGiftId() {
        return subGiftId;
    }

    public String getTarget() {
        return target;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExtMap(String extMap) {
        this.extMap = extMap;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftVersion(String giftVersion) {
        this.giftVersion = giftVersion;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPerformanceId(Long performanceId) {
        this.performanceId = performanceId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubGiftId(String subGiftId) {
        this.subGiftId = subGiftId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
