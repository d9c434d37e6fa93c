/*
 * Generic base for game IM notifications, typed by the payload T held inside a CommonMessageData.
 * Each subclass fixes key by passing a real key to the constructor. keyType is a separate field,
 * set only through its setter and not derived from key. Gson uses IMGameMessageTypeAdapter for the
 * whole event and IMGameDataTypeAdapter for the data field.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.event;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameKeyType;
import com.sysavik.lib_showme.im.event.typeadapter.IMGameDataTypeAdapter;
import com.sysavik.lib_showme.im.event.typeadapter.IMGameMessageTypeAdapter;

import base.BaseBean;

/**
 * 游戏相关的IM消息通知基类。
 * <p>
 * 根据key值可判断具体的IM消息到底所属于哪个子类。
 *
 */
@JsonAdapter(IMGameMessageTypeAdapter.class)
public class AbstractGamesNotificationEvent<T> implements BaseBean {
    /**
     * Stays null until setKeyType is called, even though key is already set by the constructor.
     */
    private GameKeyType keyType;
    protected String groupId;//房间Id

    protected String key;
    protected String anchor;
    @JsonAdapter(IMGameDataTypeAdapter.class)
    protected CommonMessageData<T> data;
    /**
     * GameBurstNotificationEvent returns this value as its event create time.
     */
    protected long eventTime;

    public AbstractGamesNotificationEvent(String key) {
        this.key = key;
    }

    public String getAnchor() {
        return anchor;
    }

    public CommonMessageData<T> getData() {
        return data;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKey() {
        return key;
    }

    public GameKeyType getKeyType() {
        return keyType;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setData(CommonMessageData<T> data) {
        this.data = data;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyType(GameKeyType keyType) {
        this.keyType = keyType;
    }
}
