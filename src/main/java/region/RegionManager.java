/*
 * Singleton that keeps the user's region and country in RegionCache and maps region codes to
 * display labels through Region2. fetchRegion refreshes the area code on every call and asks the
 * server for region info only while no region is stored. saveRegion writes the code and then posts
 * a RegionChangedEvent on the default EventBus.
 */
package region;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.RegionInfo;

import java.util.ArrayList;
import java.util.List;

import app.event.RegionChangedEvent;
import org.greenrobot.eventbus.EventBus;

public class RegionManager {
    private static RegionManager instance;
    /**
     * Rebuilt from Region2 on every buildRankList call, so its selection reflects the region
     * stored at that moment.
     */
    private List<RegionRankItem> rankList;
    private RegionCache regionCache = new RegionCache();
    private RegionRequester regionRequester = new RegionRequester();
    private RegionManager() {
    }

    public static RegionManager getManager() {
        if (instance == null) {
            synchronized (RegionManager.class) {
                if (instance == null) {
                    instance = new RegionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Decides by the stored region alone: an empty or null region counts as missing.
     */
    private boolean isCountryMissing(){
        return TextUtils.isEmpty(regionCache.getRegion());
    }

    public void fetchRegion(){
        regionRequester.requestAreaCode();
        if(!isCountryMissing()){
            return;
        }
        // A null RegionInfo is ignored, and region and country are each saved only when present,
        // so a partial answer keeps the other stored value.
        regionRequester.requestRegion(new RegionRequester.RegionCallback() {
            @Override
            public void onRegionInfo(RegionInfo regionInfo) {
                if(regionInfo == null){
                    return;
                }
                String region = regionInfo.getRegion();
                if(region != null){
                    // Goes through saveRegion rather than the cache directly, so the change event
                    // is posted.
                    saveRegion(region);
                }
                if(regionInfo.getCountry() != null){
                    regionCache.setCountry(regionInfo.getCountry());
                }
            }
        });
    }

    public String getCountry(){
        return regionCache.getCountry();
    }

    public String getRegion() {
        return regionCache.getRegion();
    }

    public String getCurrentRegionName() {
        List<RegionRankItem> list = buildRankList();
        for(RegionRankItem item : list){
            // Linear search over a freshly built list; returns null when the stored region is
            // empty or matches no constant.
            if(TextUtils.equals(item.getCode(), getRegion())){
                return item.getLabel();
            }
        }
        return null;
    }

    public String getRegionNameFor(String code){
        // A null or empty code falls back to the stored region, so getRegionNameFor("") equals
        // getCurrentRegionName(), while "TW" returns the TW label.
        if(TextUtils.isEmpty(code)){
            return getCurrentRegionName();
        }
        List<RegionRankItem> list = buildRankList();
        for(RegionRankItem item : list){
            if(TextUtils.equals(item.getCode(), code)){
                return item.getLabel();
            }
        }
        return null;
    }

    public List<RegionRankItem> buildRankList(){
        if(rankList == null){
            rankList = new ArrayList<>();
        }
        rankList.clear();
        // The clear above empties any list handed out by an earlier call before the field points
        // to the new list from Region2.
        rankList = Region2.createRank(getRegion());
        return rankList;
    }

    public void saveRegion(String region) {
        regionCache.setRegion(region);
        // The event is posted after the write, so subscribers that call getRegion see the new
        // value.
        EventBus.getDefault().post( new RegionChangedEvent());

    }
}
