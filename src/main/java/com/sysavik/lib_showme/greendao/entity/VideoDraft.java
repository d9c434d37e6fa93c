/*
 * Holds one saved video editing draft for a user id: shot segment paths, drawing marks,
 * time-effect and filter settings, cover timing and title. It is plain mutable state, filled
 * through setters or the ten-argument constructor. VideoDraftDao persists it field by field, and
 * it can also be Java-serialized. clone gives a shallow copy.
 */
package com.sysavik.lib_showme.greendao.entity;

import com.sysavik.lib_common.bean.IVideoItemMedia;
import com.sysavik.lib_common.bean.MarkInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class VideoDraft implements IVideoItemMedia, Serializable, Cloneable {

    /**
     * Fixed version for Java serialization; changing it makes previously serialized drafts fail to
     * deserialize.
     */
    static final long serialVersionUID = -15515456L;

    /**
     * Defaults to a random UUID with its hyphens removed (32 hex characters), so a new draft
     * already has a usable primary key before insert; setId and the ten-argument constructor
     * replace it.
     */
    private String id = UUID.randomUUID().toString().replace("-", ""); // 草稿箱每条指定Id且此Id为唯一
    public String userId; // 所属用户
    private List<String> partPaths = new ArrayList<>(); // 拍摄的素材保存列表
    private String firstFramePath; // 拍摄的第一帧路径
    private String videoCutPath; // 初始默认的整体视频文件
    private LinkedList<MarkInfo> markInfoList = new LinkedList<>(); // 保存视频画笔
    private int timeEffect = 0; // 时间特效状态
    private long timeEffectStartMs; // 时间特效开始时间戳
    private int filterPosition; // 滤镜位置
    private long coverTime; // 封面时间戳
    private String title; // 草稿箱中设置的视频标题
    /**
     * Like firstFramePath, coverPath, videoGenPath and isChanged, this field has no column in
     * VideoDraftDao, so it is kept by serialization and clone but lost on a database round trip.
     */
    private List<String> tempPartPaths = new ArrayList<>(); // 草稿中的编辑部分的视频片段
    private String coverPath;
    private String videoGenPath;
    private boolean isChanged;

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Returns a new empty list when the field is null, so additions to that returned list are not
     * kept on the draft; call setTempPartPaths to store them.
     */
    public List<String> getTempPartPaths() {
        if (this.tempPartPaths == null) {
            return new ArrayList<>();
        }
        return this.tempPartPaths;
    }

    public void setTempPartPaths(List<String> tempPartPaths) {
        this.tempPartPaths = tempPartPaths;
    }

    public VideoDraft(String userId) {
        this.userId = userId;
    }

    public VideoDraft() {
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getCoverTime() {
        return this.coverTime;
    }

    public void setCoverTime(long coverTime) {
        this.coverTime = coverTime;
    }

    public int getFilterPosition() {
        return this.filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public String getFirstFramePath() {
        return this.firstFramePath;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unlike the path-list getters, this returns the field as is, which is null after readEntity
     * reads a NULL MARK_INFO_LIST column.
     */
    public LinkedList<MarkInfo> getMarkInfoList() {
        return this.markInfoList;
    }

    public void setMarkInfoList(LinkedList<MarkInfo> markInfoList) {
        this.markInfoList = markInfoList;
    }

    /**
     * Never returns null: a null field yields a fresh empty list that is not stored back, so
     * changes to it are not kept unless passed to setPartPaths.
     */
    public List<String> getPartPaths() {
        if (this.partPaths == null) {
            return new ArrayList<>();
        }
        return this.partPaths;
    }

    public void setPartPaths(List<String> partPaths) {
        this.partPaths = partPaths;
    }

    public int getTimeEffect() {
        return this.timeEffect;
    }

    public void setTimeEffect(int timeEffect) {
        this.timeEffect = timeEffect;
    }

    public long getTimeEffectStartMs() {
        return this.timeEffectStartMs;
    }

    public void setTimeEffectStartMs(long timeEffectStartMs) {
        this.timeEffectStartMs = timeEffectStartMs;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoCutPath() {
        return this.videoCutPath;
    }

    public void setVideoCutPath(String videoCutPath) {
        this.videoCutPath = videoCutPath;
    }

    public String getVideoGenPath() {
        return videoGenPath;
    }

    public void setVideoGenPath(String videoGenPath) {
        this.videoGenPath = videoGenPath;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }


    /**
     * Object.clone copies field references only, so the copy and the original share partPaths,
     * markInfoList and tempPartPaths; the catch path returns null but is not reached because the
     * class implements Cloneable.
     */
    @Override
    public VideoDraft clone() {
        VideoDraft obj = null;
        try {
            obj = (VideoDraft) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Used by VideoDraftDao.readEntity; fields it does not take keep their initial values
     * (tempPartPaths an empty list, the other paths null, isChanged false).
     */
    public VideoDraft(String id, String userId, List<String> partPaths, String videoCutPath, LinkedList<MarkInfo> markInfoList, int timeEffect, long timeEffectStartMs, int filterPosition, long coverTime, String title) {
        this.id = id;
        this.userId = userId;
        this.partPaths = partPaths;
        this.videoCutPath = videoCutPath;
        this.markInfoList = markInfoList;
        this.timeEffect = timeEffect;
        this.timeEffectStartMs = timeEffectStartMs;
        this.filterPosition = filterPosition;
        this.coverTime = coverTime;
        this.title = title;
    }

    /**
     * Fixed type tag reported through IVideoItemMedia for every draft.
     */
    @Override
    public String getVideoItemType() {
        return "VIDEO_DRAFT";
    }
}
