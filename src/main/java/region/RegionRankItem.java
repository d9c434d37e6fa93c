/*
 * Row for the region list holding a code, a display label and whether it is the stored region.
 * Only the selected flag can change after construction, so a list can move its selection in place.
 */
package region;

public class RegionRankItem {

    private String code;
    private String label;
    private boolean selected;

    public RegionRankItem(String code, String label, boolean selected) {
        this.code = code;
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
