/*
 * Notification policy for bubble messages: they are persisted and shown without a banner, and
 * their JSON is parsed by MessageCache.parseBubble into a BubbleBeanDTO instead of the base event
 * type.
 */
package im.handler;

import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;

import jaltanix.MessageCache;

public class BubbleHandler extends NotificationHandler {

    @Override
    public boolean shouldPersist(String messageJsonStr) {
        return true;
    }


    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }


    @Override
    public Object parseEvent(String messageJsonStr) {

        BubbleBeanDTO bubbleBeanDTO = MessageCache.parseBubble(messageJsonStr);
        // parseBubble may yield null, and that null is returned unchanged; only a non-null bean is
        // flagged as not a game and given the raw JSON.
        if(bubbleBeanDTO != null){
            bubbleBeanDTO.setGame(false);
            //这里把原始json传递给下面
            bubbleBeanDTO.setMessageJson(messageJsonStr);
        }
        return bubbleBeanDTO;

    }
}
