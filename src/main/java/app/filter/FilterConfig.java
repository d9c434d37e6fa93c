/*
 * FilterConfig holds one colour filter option as a name, drawable and string resource ids, a
 * filter type, a filter resource id, and a mutable selected flag. Equality is keyed on the name
 * alone.
 */
package app.filter;

import android.text.TextUtils;

public class FilterConfig {

    private String name;
    private int drawableResId;
    private int strResId;
    private boolean selected;
    private int filterType;
    private int filterRes;

    public FilterConfig(String name, int drawableResId, int strResId, int filterType, int filterRes) {
        this.name = name;
        this.drawableResId = drawableResId;
        this.strResId = strResId;
        this.filterType = filterType;
        this.filterRes = filterRes;
    }

    public int getStrResId() {
        return this.strResId;
    }

    public int getDrawableResId() {
        return this.drawableResId;
    }

    public String getName() {
        return this.name;
    }

    public int getFilterRes() {
        return this.filterRes;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FilterConfig filter = (FilterConfig) object;

        // Only the name decides equality, so configs with the same name match even when their
        // selected state differs. A config with an empty or null name matches only itself.
        return !TextUtils.isEmpty(this.name) &&
                this.name.equals(filter.getName());
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: configs with an empty or null name all hash to 0.
        return !TextUtils.isEmpty(this.name) ? this.name.hashCode() : 0;
    }
}
