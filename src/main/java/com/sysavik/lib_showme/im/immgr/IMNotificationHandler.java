/*
 * Caches incoming static-resource notifications. Each message's content is parsed as an
 * AbstractNotificationEvent, and a content id is chosen by sub-type. The raw content, sub-type,
 * event time and id are then saved through ImNotificationCache. Content that fails to parse, or
 * parses to null, is dropped without saving.
 */
package com.sysavik.lib_showme.im.immgr;

import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ReplyNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ResourceLikeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import im.notification.ImNotificationCache;
import app.json.JsonUtil;
import jaltanix.MessageCenter;

/**
 * IM通用Notification缓存设置类
 * 包含静态资源点赞/回复/订阅
 */
public class IMNotificationHandler implements MessageCenter.MessageListener {

    @Override
    public void onMessage(MessageTypeDTO messageTypeDTO, String content) {
        AbstractNotificationEvent notificationEvent;
        try {
            notificationEvent = JsonUtil.fromJson(content, AbstractNotificationEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (notificationEvent == null) {
            return;
        }
        // Stays empty when no case sets it, and is saved as it is.
        String contentId = "";
        // The cast requires every event reaching this listener to carry a
        // StaticResourceNotificationSubType; any other sub-type class throws here.
        StaticResourceNotificationSubType subType = (StaticResourceNotificationSubType) notificationEvent.getSubType();
        switch (subType) {
            // For likes, the id depends on what was liked. Recorded lives and clips use the
            // resource's refId, comments use the comment id, and any other type keeps the empty
            // string.
            case Like:
                ResourceLikeNotificationEvent likeEvent = (ResourceLikeNotificationEvent) notificationEvent;
                switch (((StaticResourceSubResource) likeEvent.getSubResource()).getType()) {
                    case RECORDED_LIVE:
                    case CLIP:
                        contentId = ((StaticResourceResource) likeEvent.getResource()).getRefId();
                        break;
                    case COMMENT:
                        contentId = ((StaticResourceSubResource) likeEvent.getSubResource()).getCommentId();
                        break;
                    default:
                        break;
                }
                break;
            case Subscription:
                // Subscriptions are keyed by the id of the event's user, and replies by the
                // sub-resource's comment id.
                contentId = notificationEvent.getUser().getUserId();
                break;
            case Reply:
                ReplyNotificationEvent replyEvent = (ReplyNotificationEvent) notificationEvent;
                contentId = replyEvent.getSubResource().getCommentId();
                break;
        }
        ImNotificationCache.getInstance().save(new ImNotificationEntity(subType, content, notificationEvent.getEventTime(), contentId));
    }
}
