package app.im.comment;

public final class BroadcastUrlHelper {

    /**
     * Always null whatever the provider holds, so broadcasts get no clickable link.
     */
    public static String resolve(BroadcastDanmuProvider broadcastDanmuProvider) {
        // Default: no clickable broadcast url
        return null;
    }
}
