/*
 * Gives every IM push notification a common shape: a group type, a typed sub type, the source
 * user, a main resource and an optional second resource, plus a timestamp. S, R and T let each
 * subclass fix the types of its sub type and its two resources. Because of the class annotation,
 * Gson reads and writes this type through IMMessageTypeAdapter.
 */
package com.sysavik.lib_showme.im.event.imnotification.event;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.event.typeadapter.IMMessageTypeAdapter;

import base.BaseBean;

@JsonAdapter(IMMessageTypeAdapter.class)
public abstract class AbstractNotificationEvent<S, R, T> implements BaseBean {

    //消息分组类型
    protected PushNotificationGroupType groupType;

    //消息子类型
    protected S subType;
    //事件产生的时间戳, 单位为秒
    protected long eventTime;
    //事件产生的来源用户
    protected IMUserEntity user;
    //消息的载体
    protected R resource;
    //消息二级载体
    protected T subResource;

    public AbstractNotificationEvent(PushNotificationGroupType groupType, S subType, IMUserEntity user, R resource, T subResource) {
        this.groupType = groupType;
        this.subType = subType;
        this.resource = resource;
        this.user = user;
        this.subResource = subResource;
        // Stamped with the creation time in whole seconds; the integer division drops the
        // milliseconds.
        this.eventTime = System.currentTimeMillis() / 1000;
    }

    public long getEventTime() {
        return eventTime;
    }

    /**
     * Converts the stored seconds back to milliseconds, so anything below one second is lost: 5678
     * ms at construction is stored as 5 and returned here as 5000.
     */
    public long getEventTimeMills() {
        return eventTime * 1000;
    }

    public PushNotificationGroupType getGroupType() {
        return groupType;
    }

    public R getResource() {
        return resource;
    }

    public T getSubResource() {
        return subResource;
    }

    public S getSubType() {
        return subType;
    }

    public IMUserEntity getUser() {
        return user;
    }

    /**
     * Expects seconds, the same unit the constructor stores.
     */
    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setGroupType(PushNotificationGroupType groupType) {
        this.groupType = groupType;
    }

    public void setResource(R resource) {
        this.resource = resource;
    }

    public void setSubType(S subType) {
        this.subType = subType;
    }

    public void setUser(IMUserEntity user) {
        this.user = user;
    }
}
