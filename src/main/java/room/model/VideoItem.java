package room.model;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * One local video of the device's media store, as listed by VideoUtils.listVideos for the video
 * picker: file path, display name, content uri and duration in ms (0 when unknown).
 */
public class VideoItem {
    public String path;
    public String displayName;
    public Uri uri;
    public long duration;

    @NonNull
    @Override
    public String toString() {
        return "VideoItem{path=" + path + ", displayName=" + displayName + ", uri=" + uri + ", duration=" + duration + "}";
    }
}
