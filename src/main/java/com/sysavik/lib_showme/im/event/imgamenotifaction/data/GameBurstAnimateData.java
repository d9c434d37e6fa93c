/*
 * Plain holder for a fullscreen burst-moment animation notice: the anchor it concerns (anchorId,
 * nickName), a times count and the url. GameBurstNotificationEvent.getFullscreenAnimationUrl casts
 * its payload to this type to read that url. Each field starts as null or 0 until its setter runs.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * 爆爆时刻 全屏动画信息 数据{@link com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData}
 *
 **/
public class GameBurstAnimateData extends GameBurstSubData {
    private String anchorId;
    private String nickName;
    private int times;
    private String url;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getTimes() {
        return times;
    }

    public String getUrl() {
        return url;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
