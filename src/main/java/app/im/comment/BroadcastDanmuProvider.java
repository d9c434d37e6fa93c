package app.im.comment;

/**
 * Supplies click target data for a broadcast danmu.
 */
public interface BroadcastDanmuProvider {

    String getClickUrl();

    String getClickUserId();

    String getClickUserAvatar();
}
