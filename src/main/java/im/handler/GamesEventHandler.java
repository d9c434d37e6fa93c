/*
 * Parses message JSON into an AbstractGamesNotificationEvent through JsonUtil instead of the base
 * event type, keeping the other NotificationHandler defaults.
 */
package im.handler;

import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;

import app.json.JsonUtil;

public class GamesEventHandler extends NotificationHandler {

    @Override
    public Object parseEvent(String messageJsonStr) {
        AbstractGamesNotificationEvent event = null;
        // Any parse exception is printed and swallowed, so malformed input returns null.
        try {
            event = JsonUtil.fromJson(messageJsonStr, AbstractGamesNotificationEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return event;
    }
}
