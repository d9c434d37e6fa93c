/*
 * One entry in a live listing. It holds display text, a wrapped live show, an action, video info,
 * and the two ordering fields, priority and sortKey, that compareTo uses to sort entries.
 */
package live;

import com.sysavik.lib_common.bean.ComponentAction;
import com.sysavik.lib_common.bean.VideoInfo;

public class LiveListItem implements Comparable<LiveListItem> {
    private String label;
    private String sortKey;
    private String itemId;

    private LiveShowHolder liveInfo;
    private ComponentAction action;

    /**
     * Primary sort key for compareTo; larger values come first.
     */
    private int priority;
    private String subtitle;

    private VideoInfo videoInfo;
    private String extra;



    /**
     * Example: priority 5 against 3 gives -1. At equal priority, sortKey "b" against "a" gives a
     * positive String comparison, so the result is -1 and "b" sorts first. At equal priority a
     * null sortKey throws NullPointerException.
     */
    @Override
    public int compareTo(LiveListItem o) {
        // Higher priority sorts first; at equal priority a larger sortKey sorts first;
        // equal priority and sortKey compare as equal.
        if (priority > o.getPriority()) {
            return -1;
        } else if (priority == o.getPriority() && sortKey.compareTo(o.getSortKey()) >= 1) {
            return -1;
        } else if (priority == o.getPriority() && sortKey.equals(o.getSortKey())) {
            return 0;
        } else {
            // Reached for a lower priority, or for an equal priority with a smaller sortKey.
            return 1;
        }
    }

    public ComponentAction getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getItemId() {
        return itemId;
    }

    public LiveShowHolder getLiveInfo() {
        return liveInfo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtra() {
        return extra;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getPriority() {
        return priority;
    }

    public void setAction(ComponentAction action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLiveInfo(LiveShowHolder liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
