/*
 * Asks for a sound but no banner, keeping the other base defaults.
 */
package im.handler;

public class SoundOnlyHandler extends NotificationHandler {

    @Override
    public boolean shouldPlaySound(String groupId) {
        return true;
    }

    @Override
    public boolean shouldShowBanner(String groupId) {
        return false;
    }
}
