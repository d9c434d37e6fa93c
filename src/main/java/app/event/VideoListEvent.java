package app.event;

/**
 * Posted when the user's video list changed: action is "VIDEO_PUBLISH", "VIDEO_DRAFT" or
 * "VIDEO_DELETE".
 */
public class VideoListEvent {
    public String action;

    public VideoListEvent(String action) {
        this.action = action;
    }
}
