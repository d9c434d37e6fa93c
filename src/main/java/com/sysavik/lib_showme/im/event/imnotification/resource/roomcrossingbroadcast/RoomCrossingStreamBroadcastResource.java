/*
 * Holds a cross-room stream broadcast: a title, a broadcast type and two description strings, with
 * plain getters and setters.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

/**
 * None of the fields carry annotations, and all are strings, so a missing key leaves that field
 * null.
 */
public class RoomCrossingStreamBroadcastResource {

    /**
     * 英文描述
     */
    private String descriptionEn;
    /**
     * 标题
     */
    private String title;
    /**
     * 广播类型
     */
    private String type;
    /**
     * 中文描述
     */
    private String descriptionCn;

    public String getDescriptionCn() {
        return descriptionCn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescriptionCn(String descriptionCn) {
        this.descriptionCn = descriptionCn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
