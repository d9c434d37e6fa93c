/*
 * Keeps a phone area code in preferences under "ip_area_code"; RegionRequester writes it after a
 * successful fetch that returned a non-empty value.
 */
package region;

import com.sysavik.lib_common.util.PrefUtils;

public class IpAreaCache {

    private static IpAreaCache instance;

    public static IpAreaCache getInstance() {
        if (instance == null) {
            synchronized (IpAreaCache.class) {
                if (instance == null) {
                    instance = new IpAreaCache();
                }
            }
        }
        return instance;
    }

    public String getAreaCode() {
        // Returns an empty string, not null, until a code has been saved.
        return PrefUtils.getString("ip_area_code", "");
    }

    public void setAreaCode(String areaCode) {
        PrefUtils.putString("ip_area_code", areaCode);
    }
}
