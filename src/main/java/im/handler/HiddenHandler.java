/*
 * Notification policy that marks messages as hidden and turns off the banner; all other answers
 * keep the base defaults.
 */
package im.handler;

public class HiddenHandler extends NotificationHandler {

    @Override
    public boolean shouldHide(String groupId) {
        return true;
    }

    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }
}
