/*
 * Notification policy whose tags are the list MessageCache.getRoomIds extracts from the message
 * JSON.
 */
package im.handler;

import java.util.List;

import jaltanix.MessageCache;

/**
 * @ Description  标签
 */

public class TagsHandler extends NotificationHandler {

    @Override
    public List<String> resolveTags(String messageJsonStr) {
        return MessageCache.getRoomIds(messageJsonStr);
    }
}
