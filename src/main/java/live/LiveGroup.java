/*
 * Holds one group in a live listing: display fields, its items, and selection and finished flags.
 * The accessor names do not match the field names: getName and setName use score, getScore and
 * setScore use rating, getIndex and setIndex use name, and the icon and cover accessors each use
 * the other's field. Go through the accessors rather than the field names when changing the data.
 */
package live;

import java.util.List;

public class LiveGroup {
    private String score;
    private int name;
    private String iconUrl;
    private String coverUrl;

    /**
     * The list passed to setItems is stored as given, not copied here.
     */
    private List<LiveListItem> items;
    private boolean selected;
    private float rating;
    private boolean finished;

    public float getScore() {
        return rating;
    }

    public String getName() {
        return score;
    }

    public List<LiveListItem> getItems() {
        return items;
    }

    public String getIconUrl() {
        return coverUrl;
    }

    public String getCoverUrl() {
        return iconUrl;
    }

    public int getIndex() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setScore(float score) {
        this.rating = score;
    }

    public void setName(String name) {
        this.score = name;
    }

    public void setItems(List<LiveListItem> items) {
        this.items = items;
    }

    public void setIconUrl(String iconUrl) {
        this.coverUrl = iconUrl;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setCoverUrl(String coverUrl) {
        this.iconUrl = coverUrl;
    }

    public void setIndex(int index) {
        this.name = index;
    }
}
