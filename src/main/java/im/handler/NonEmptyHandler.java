/*
 * Plays a sound only when MessageCache.getUserId finds a user id in the message JSON;
 * TextUtils.isEmpty counts null as empty as well.
 */
package im.handler;

import android.text.TextUtils;

import jaltanix.MessageCache;

public class NonEmptyHandler extends NotificationHandler {

    @Override
    public boolean shouldPlaySound(String messageJsonStr) {
        return !TextUtils.isEmpty(MessageCache.getUserId(messageJsonStr));
    }
}
