/*
 * Holds the two URLs for a gift moment effect: the video and its source image. The plain accessors
 * store and return the strings unchanged.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

/**
 * 礼物特效推送消息
 */
public class GiftMomentResource extends CommonRoomResource {
    /**
     * 礼物特效视频地址
     */
    String momentUrl;
    /**
     * 原图
     */
    String thumbnailUrl;

    public String getMomentUrl() {
        return momentUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setMomentUrl(String momentUrl) {
        this.momentUrl = momentUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
