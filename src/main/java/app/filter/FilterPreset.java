/*
 * FilterPreset is the fixed catalogue of filters, with eleven constants. Each constant pairs a
 * lookup name with its preview drawable, label string, a type of 0 or 1, and a filter resource id.
 * Callers either look a preset up by name or turn the catalogue into a fresh list of FilterConfig
 * objects for display.
 */
package app.filter;

import android.text.TextUtils;

import com.sysavik.showme.av.R;

import java.util.ArrayList;

public enum FilterPreset {
    /**
     * Origin has filter resource 0 rather than -1, so the unencoded list in getFilters still
     * includes it.
     */
    origin("origin", R.drawable.av_filter_origin, R.string.av_room_filter_origin, 0, 0),
    delta("delta", R.drawable.av_filter_delta, R.string.av_room_filter_delta, 0, R.drawable.filter_filter_langman),
    electric("electric", R.drawable.av_filter_electric, R.string.av_room_filter_electric, 0, R.drawable.filter_filter_landiao),
    slowlived("slowlived", R.drawable.av_filter_slowlived, R.string.av_room_filter_slowlived, 0, R.drawable.filter_filter_white),
    tokyo("tokyo", R.drawable.av_filter_tokyo, R.string.av_room_filter_tokyo, 0, R.drawable.filter_filter_rixi),
    warm("warm", R.drawable.av_filter_warm, R.string.av_room_filter_warm, 0, R.drawable.filter_filter_huaijiu),
    ziran("ziran", R.drawable.av_filter_ziran, R.string.av_room_filter_ziran, 1, R.drawable.filter_filter_qingliang),
    danya("danya", R.drawable.av_filter_danya, R.string.av_room_filter_danya, 1, R.drawable.filter_filter_weimei),
    /**
     * The only preset whose filter resource is -1, so it is the only one dropped when getFilters
     * is called with isEncode false.
     */
    fennen("fennen", R.drawable.av_filter_fennen, R.string.av_room_filter_fennen, 1, -1),
    qingxin("qingxin", R.drawable.av_filter_qingxin, R.string.av_room_filter_qingxin, 1, R.drawable.filter_filter_qingxin),
    hongrun("hongrun", R.drawable.av_filter_hongrun, R.string.av_room_filter_hongrun, 1, R.drawable.filter_filter_fennen);

    private String filterName;
    private int drawableResId;
    private int strResId;
    private int filterType;
    private int filterRes;

    FilterPreset(String filterName, int drawableResId, int strResId, int filterType, int filterRes) {
        this.filterName = filterName;
        this.drawableResId = drawableResId;
        this.strResId = strResId;
        this.filterType = filterType;
        this.filterRes = filterRes;
    }

    /**
     * Performs a linear scan by name. Any unknown or null name falls back to origin instead of
     * returning null, so callers always get a usable preset.
     */
    public static FilterPreset parse(String filterName) {
        for (FilterPreset filterPreset : FilterPreset.values()) {
            if (TextUtils.equals(filterName, filterPreset.filterName)) {
                return filterPreset;
            }
        }

        return origin;
    }

    /**
     * Builds the list in declaration order. With isEncode true all eleven presets are returned.
     * With false, presets whose filter resource is below 0 are skipped, leaving ten here because
     * fennen is left out.
     */
    public static ArrayList<FilterConfig> getFilters(boolean isEncode) {
        ArrayList<FilterConfig> filterList = new ArrayList<>();

        for (FilterPreset filterPreset : FilterPreset.values()) {
            if (isEncode) {
                filterList.add(filterPreset.filter());
            } else {
                if (filterPreset.getFilterRes() > -1) {
                    filterList.add(filterPreset.filter());
                }
            }
        }

        return filterList;
    }

    public int resId() {
        return this.drawableResId;
    }

    public int getFilterRes() {
        return this.filterRes;
    }

    public int description() {
        return this.strResId;
    }

    /**
     * Each call creates a new FilterConfig, so its selected flag starts false and selection on one
     * copy does not carry over to another.
     */
    public FilterConfig filter() {
        return new FilterConfig(this.filterName, this.drawableResId, this.strResId, this.filterType, this.filterRes);
    }

    public String filterName() {
        return this.filterName;
    }
}
