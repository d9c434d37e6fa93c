/*
 * A stored IM notification: an id, a subtype, the raw event JSON, a read flag and a send time.
 * Those five fields map to the columns handled by ImNotificationEntityDao. The three public event
 * fields are not among the persisted properties, so they start null after both construction and a
 * database load. They stay null until fromJson parses eventJson into whichever one matches the
 * subtype. The id doubles as the entity key for both IEntity and the DAO.
 */
package com.sysavik.lib_showme.greendao.entity;

import com.sysavik.lib_common.bean.IEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ReplyNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ResourceLikeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;

import app.json.JsonUtil;

public class ImNotificationEntity implements IEntity<String> {
    String id;
    /**
     * Chooses which parsed event field fromJson fills. It is stored in the database as a string
     * through a converter.
     */
    StaticResourceNotificationSubType type;
    String eventJson;
    boolean hasRead;
    long eventTime;

    /**
     * Not persisted, so a caller must run fromJson after loading before reading these.
     */
    public ReplyNotificationEvent mReplyNotificationEvent = null;
    public UserSubscriptionNotificationEvent mUserSubscriptionNotificationEvent = null;
    public ResourceLikeNotificationEvent mResourceLikeNotificationEvent = null;

    /**
     * @param type            事件类型
     * @param eventJsonString event的json串
     * @param mSentTime       消息发送时间
     * @param id              event的id
     */
    public ImNotificationEntity(StaticResourceNotificationSubType type,
                                String eventJsonString,
                                long mSentTime,
                                String id) {

        this.type = type;
        this.id = id;
        // A new notification always starts unread, whatever the caller knows.
        hasRead = false;
        eventTime = mSentTime;
        eventJson = eventJsonString;
    }

    /**
     * Parses eventJson into the field that matches the type and leaves the other two fields as
     * they were. A subtype with no case here fills nothing. Because the switch is on an enum, a
     * null type throws NullPointerException.
     */
    public void fromJson() {
        switch (this.type) {
            case Reply:
                mReplyNotificationEvent = JsonUtil.fromJson(eventJson,
                        ReplyNotificationEvent.class);
                break;
            case Subscription:
                mUserSubscriptionNotificationEvent = JsonUtil.fromJson(eventJson,
                        UserSubscriptionNotificationEvent.class);
                break;
            case Like:
                mResourceLikeNotificationEvent = JsonUtil.fromJson(eventJson,
                        ResourceLikeNotificationEvent.class);
                break;
        }
    }

    /**
     * Takes every persisted field, including hasRead. The DAO uses it when building an entity from
     * a cursor row.
     */
    public ImNotificationEntity(String id, StaticResourceNotificationSubType type, String eventJson,
            boolean hasRead, long eventTime) {
        this.id = id;
        this.type = type;
        this.eventJson = eventJson;
        this.hasRead = hasRead;
        this.eventTime = eventTime;
    }

    /**
     * Leaves every field at its default: null id, type and JSON, unread, and a time of zero.
     */
    public ImNotificationEntity() {
    }

    public String getEventJson() {
        return eventJson;
    }

    public long getEventTime() {
        return eventTime;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public String getId() {
        return id;
    }

    public StaticResourceNotificationSubType getType() {
        return type;
    }

    public void setEventJson(String eventJson) {
        this.eventJson = eventJson;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(StaticResourceNotificationSubType type) {
        this.type = type;
    }

    /**
     * Returns the same id the DAO uses as its primary key.
     */
    @Override
    public String getKey() {
        return id;
    }
}
