/*
 * Game notification policy that skips the banner, asks for a notification and narrows the parsed
 * game event down to its nested data payload.
 */
package im.handler;

import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;

public class GamesDataHandler extends GamesEventHandler {

    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }

    @Override
    public boolean shouldNotify(String groupId) {
        return true;
    }

    @Override
    public Object parseEvent(String messageJsonStr) {
        Object event = super.parseEvent(messageJsonStr);

        // When parsing fails, super returns null, which fails instanceof, so malformed JSON yields
        // null instead of throwing.
        if (event instanceof AbstractGamesNotificationEvent) {
            return ((AbstractGamesNotificationEvent) event).getData().getData();
        }
        return null;
    }





}
