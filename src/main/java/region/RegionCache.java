/*
 * Persists the chosen region code and the country in preferences under two fixed keys; both
 * getters return an empty string until set. RegionManager creates one instance and reads and
 * writes through it.
 */
package region;

import com.sysavik.lib_common.util.PrefUtils;

public class RegionCache {

    public String getRegion() {
        return PrefUtils.getString("region_cache_region", "");
    }

    public void setRegion(String region) {
        PrefUtils.putString("region_cache_region", region);
    }

    public String getCountry() {
        return PrefUtils.getString("region_cache_country", "");
    }

    public void setCountry(String country) {
        PrefUtils.putString("region_cache_country", country);
    }
}
