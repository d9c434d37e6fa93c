/*
 * Notification policy that turns off the banner but asks for a notification, keeping every other
 * NotificationHandler default.
 */
package im.handler;

public class AcceptHandler extends NotificationHandler {

    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }


    @Override
    public boolean shouldNotify(String groupId) {
        return true;
    }
}
