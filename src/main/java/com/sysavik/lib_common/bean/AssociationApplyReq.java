/*
 * Request body built in one step through its constructor from an association id and a first-level
 * and second-level category id, with setters that can change any of them afterward.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

/**
 * 直播分类
 */
public class AssociationApplyReq implements Serializable {

    private int assocId;                // 公会ID
    private int firstLiveType;          // 一级分类ID
    private int secondLiveType;         // 二级分类ID

    /**
     * Takes the three ids in field order, and all are int, so swapping the two category arguments
     * would store them swapped without any error.
     */
    public AssociationApplyReq(int assocId, int firstLiveType, int secondLiveType) {
        this.assocId = assocId;
        this.firstLiveType = firstLiveType;
        this.secondLiveType = secondLiveType;
    }

    public int getAssocId() {
        return assocId;
    }

    public int getFirstLiveType() {
        return firstLiveType;
    }

    public int getSecondLiveType() {
        return secondLiveType;
    }

    public void setAssocId(int assocId) {
        this.assocId = assocId;
    }

    public void setFirstLiveType(int firstLiveType) {
        this.firstLiveType = firstLiveType;
    }

    public void setSecondLiveType(int secondLiveType) {
        this.secondLiveType = secondLiveType;
    }
}
