/*
 * Gathers the values for one item-consumption request, and the class carries the @Encrypt
 * annotation. Both constructors fill the item type, property and holder ids, live code, target,
 * source and quantity, and they fix terminal to "ANDROID"; the second constructor also sets
 * propType. eventId is drawn from IdGenerator when the object is created. eventDate, performanceId
 * and the public fields giveType, all, roomId and targetList are left for the caller to set after
 * construction.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;
import com.sysavik.lib_common.util.IdGenerator;

import java.util.List;

import base.BaseBean;

@Encrypt
public class PackageConsumeBody implements BaseBean {
    private String liveCode;
    private String itemType;
    /**
     * Field initializers run before either constructor body, so every new instance calls
     * IdGenerator.generateId() once. setEventId replaces that value, and neither constructor
     * touches it.
     */
    private String eventId = IdGenerator.generateId();
    private String eventDate;
    private String propertyHolderId;
    private String propertyId;
    private int quantity;
    private String source;
    private String target;
    private String terminal;
    /**
     * Starts at 0; only the eight-argument constructor overrides it.
     */
    private int propType = 0;
    private Long performanceId;
    public int giveType;
    /**
     * all starts at 0 and roomId and targetList at null. No constructor assigns them, so they keep
     * these values unless set directly.
     */
    public int all = 0;
    @Nullable
    public String roomId = null;
    @Nullable
    public List<String> targetList = null;

    public String getEventDate() {
        return eventDate;
    }

    public String getEventId() {
        return eventId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public Long getPerformanceId() {
        return performanceId;
    }

    public String getPropertyHolderId() {
        return propertyHolderId;
    }

    public String getPropertyId() {
        return propertyId;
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

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setPerformanceId(Long performanceId) {
        this.performanceId = performanceId;
    }

    public void setPropertyHolderId(String propertyHolderId) {
        this.propertyHolderId = propertyHolderId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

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


    /**
     * The parameter order is itemType, propertyId, propertyHolderId, liveCode, target, source,
     * quantity, which differs from the field order. Since six of these are Strings, swapping two
     * of them still compiles.
     */
    public PackageConsumeBody(String itemType, String propertyId,
                              String propertyHolderId, String liveCode, String target, String source, int quantity) {
        this.propertyId = propertyId;
        this.propertyHolderId = propertyHolderId;
        this.liveCode = liveCode;
        this.quantity = quantity;
        this.source = source;
        this.target = target;
        // terminal is fixed here rather than passed in; setTerminal can still change it
        // afterwards.
        this.terminal = "ANDROID";
        this.itemType = itemType;
    }

    /**
     * Does the same as the seven-argument constructor and then sets propType; using that
     * constructor instead leaves propType at 0.
     */
    public PackageConsumeBody(String itemType, String propertyId,
                              String propertyHolderId, String liveCode, String target, String source, int quantity,
                              int propType) {
        this.propertyId = propertyId;
        this.propertyHolderId = propertyHolderId;
        this.liveCode = liveCode;
        this.quantity = quantity;
        this.source = source;
        this.target = target;
        this.terminal = "ANDROID";
        this.itemType = itemType;
        this.propType = propType;
    }
}
