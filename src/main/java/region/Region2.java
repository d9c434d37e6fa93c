/*
 * Lists the selectable regions, each with a code string plus name and icon resource ids, and turns
 * them into lists for a picker and for a ranking view. createDialog keeps regions that have both
 * resources set, while createRank needs only the name resource and marks the entry matching a
 * given code.
 */
package region;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.R;

import java.util.LinkedList;
import java.util.List;

public enum Region2 {
    XM ("XM", R.string.region_xm, R.drawable.region_xm),
    SG ("SG", R.string.region_sg, R.drawable.region_sg),
    TW ("TW", R.string.region_tw, R.drawable.region_tw),
    VN ("VN", R.string.region_vi, R.drawable.region_vi),
    ID ("ID", R.string.region_id, R.drawable.region_id);


    /**
     * Equals name() for every constant, so code comparisons elsewhere can use either.
     */
    @Nullable
    public final String regionName;

    //字段资源Id
    private int mNameRes;

    //区域icon资源Id
    private int mIconRes;

    Region2(String regionName, int regionNameRes, int iconRes) {
        this.regionName = regionName;
        this.mNameRes = regionNameRes;
        this.mIconRes = iconRes;
    }

    public int getIconRes() {
        return mIconRes;
    }


    public int getNameRes() {
        return mNameRes;
    }



    public static List<Region2> createDialog() {
        List<Region2> items = new LinkedList<>();
        for (Region2 region : values()) {
            // A resource id of zero or below counts as unset and leaves the region out of the
            // list.
            if (region.mNameRes <= 0 || region.mIconRes <= 0) {
                continue;
            }
            items.add(region);
        }
        return items;
    }



    public static List<RegionRankItem> createRank(String region) {
        List<RegionRankItem> items = new LinkedList<>();
        for (Region2 region2 : values()) {
            if (region2.mNameRes <= 0) {
                continue;
            }
            // Selection compares the constant name with the argument exactly, so createRank("SG")
            // marks only SG, while null or an unknown code marks none; the label is looked up
            // through ResourceUtils at call time.
            items.add(new RegionRankItem(region2.name(),
                    ResourceUtils.getString(region2.mNameRes),
                    region2.name().equals(region)));
        }
        return items;
    }

}
