/*
 * Notification policy without a banner whose title is whatever MessageCache.getGiftPosition
 * returns for the raw message JSON.
 */
package im.handler;

import jaltanix.MessageCache;

public class LookupHandler extends NotificationHandler {

    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }



    @Override
    public String resolveTitle(String messageJsonStr) {

        return MessageCache.getGiftPosition(messageJsonStr);
    }
}
