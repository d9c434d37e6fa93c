/*
 * Differs from the base policy only by asking for a sound; the banner stays on.
 */
package im.handler;

public class SoundHandler extends NotificationHandler {

    @Override
    public boolean shouldPlaySound(String groupId) {
        return true;
    }
}
