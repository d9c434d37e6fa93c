package maintab;

import com.sysavik.lib_showme.service.profile.UserProfileCache;

import im.notification.ImNotificationCache;

/**
 * Decides the message tab badge from the login state, the unread notifications and the unread
 * system messages that Flutter reports.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private Integer unreadCount;

    public static LoginManager getInstance() {
        return instance;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean shouldShowMessageBadge() {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return false;
        }
        ImNotificationCache cache = ImNotificationCache.getInstance();
        int system = unreadCount == null ? 0 : unreadCount;
        return system + cache.countUnreadLike() + cache.countUnreadReply() + cache.countUnreadSubscription() > 0;
    }
}
