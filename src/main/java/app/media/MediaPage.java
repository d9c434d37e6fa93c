/*
 * Holds one page of media items together with a count and an index set by callers; setMediaList
 * keeps the given list reference.
 */
package app.media;

import com.sysavik.lib_common.bean.IVideoItemMedia;

import java.util.List;

public class MediaPage {

    private List<IVideoItemMedia> mediaList;
    private int count;
    private int index;

    public List<IVideoItemMedia> getMediaList() {
        return mediaList;
    }

    public int getCount() {
        return count;
    }

    public void setMediaList(List<IVideoItemMedia> videoList) {
        this.mediaList = videoList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
