/*
 * Base notification policy in which each method answers one question about an incoming message,
 * from its group id or its raw JSON, and subclasses override only what differs. By default the
 * banner is shown, nothing is persisted, hidden or notified, no sound plays, and title, content
 * and tags resolve to null.
 */
package im.handler;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import java.util.List;

import app.json.JsonUtil;

public class NotificationHandler {

    public boolean shouldPersist(String groupId) {
        return false;
    }

    public boolean shouldPlaySound(String groupId) {
        return false;
    }

    public boolean shouldShowBanner(String groupId) {
        return true;
    }

    public boolean shouldNotify(String groupId) {
        return false;
    }

    public boolean isSystemMessage(String groupId) {
        return false;
    }


    public String resolveTitle(String messageJsonStr) {
        return null;
    }

    public boolean shouldHide(String groupId) {
        return false;
    }

    public String resolveContent(String messageJsonStr) {
        return null;
    }

    public List<String> resolveTags(String messageJsonStr) {
        return null;
    }



    /**
     * Reads the group id from the DTO alone and ignores the JSON, so messageDTO must not be null.
     */
    public String groupIdOf(MessageTypeDTO messageDTO, String messageJsonStr) {
        return messageDTO.getGroupId();
    }

    public Object parseEvent(String messageJsonStr) {
        AbstractNotificationEvent event = null;
        // Parse failures are printed and swallowed, so the result stays null.
        try {
            event = JsonUtil.fromJson(messageJsonStr, AbstractNotificationEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return event;
    }

}
