package maintab;

import com.sysavik.lib_showme.service.profile.UserProfileCache;

import im.notification.ImNotificationCache;

/**
 * Decides the message tab badge from the login state and the unread notifications.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public boolean shouldShowMessageBadge() {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return false;
        }
        ImNotificationCache cache = ImNotificationCache.getInstance();
        return cache.countUnreadLike() + cache.countUnreadReply() + cache.countUnreadSubscription() > 0;
    }
}
