package recommend;

/**
 * A recommended streamer shown as an avatar in the first-recommend page.
 */
public class StreamerItem {
    private final String avatarUrl;

    public StreamerItem(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
