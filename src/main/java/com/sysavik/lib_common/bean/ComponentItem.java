/*
 * Describes one entry inside a component, which may carry a live show, a video, an action, a cover
 * image and a pendant URL. It also has a weight and a creation date string. Being Comparable,
 * entries sort with the heavier weight first, then the later creation date.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class ComponentItem implements Serializable, Comparable<ComponentItem> {

    /**
     * ComponentItem 属于 live 类型时不空
     */
    private LiveShowDetail live;

    private ComponentAction action;

    /**
     * 封面
     * 属于直播、这是直播封面
     * 属于banner，这是图片
     */
    private String cover;

    private String createdDate;

    /**
     * example: "5bc2d07bee8ef2000b627de5",
     * 有可能为空
     */
    private String id;

    private String name;

    /**
     * 挂件 url
     */
    private String pendant;

    private String type;

    private boolean valid;

    private VideoInfo video;

    private int weight;

    public ComponentAction getAction() {
        return action;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public LiveShowDetail getLive() {
        return live;
    }

    public String getName() {
        return name;
    }

    public String getPendant() {
        return pendant;
    }

    public String getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public int getWeight() {
        return weight;
    }

    public void setAction(ComponentAction action) {
        this.action = action;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive(LiveShowDetail live) {
        this.live = live;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPendant(String pendant) {
        this.pendant = pendant;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    // 按权重降序，权重相同时按创建时间降序
    @Override
    public int compareTo(ComponentItem o) {
        // Returning -1 puts the larger weight earlier. For example, weight 5 against 3 gives -1,
        // while 3 against 5 skips every check and reaches return 1.
        if (weight > o.getWeight()) {
            return -1;
        }
        // Dates are compared as strings, character by character, and are not parsed. Any positive
        // compareTo result puts this item first. createdDate must be non-null here, or the call
        // throws NullPointerException.
        if (weight == o.getWeight() && createdDate.compareTo(o.getCreatedDate()) >= 1) {
            return -1;
        }
        if (weight == o.getWeight() && createdDate.equals(o.getCreatedDate())) {
            return 0;
        }
        // Reached when this weight is lower, or when it is equal and this date string sorts
        // earlier.
        return 1;
    }
}
