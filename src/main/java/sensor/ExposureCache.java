package sensor;

import com.sysavik.lib_common.bean.SensorDataExposure;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Exposures currently on screen, per page tag and per list (the list view's hash), kept for a
 * later report of the whole page.
 */
public class ExposureCache {
    private static final ExposureCache instance = new ExposureCache();

    private final Map<String, Map<Integer, Set<SensorDataExposure>>> pages = new HashMap<>();

    public static ExposureCache getInstance() {
        return instance;
    }

    /**
     * Replaces what is held for this list of the page.
     */
    public synchronized void put(String pageTag, int listId, Set<SensorDataExposure> exposures) {
        Map<Integer, Set<SensorDataExposure>> lists = pages.get(pageTag);
        if (lists == null) {
            lists = new HashMap<>();
            pages.put(pageTag, lists);
        }
        lists.put(listId, new HashSet<>(exposures));
    }

    /**
     * Everything held for the page, over all of its lists.
     */
    public synchronized Set<SensorDataExposure> getCached(String pageTag) {
        Set<SensorDataExposure> all = new HashSet<>();
        Map<Integer, Set<SensorDataExposure>> lists = pages.get(pageTag);
        if (lists != null) {
            for (Set<SensorDataExposure> set : lists.values()) {
                all.addAll(set);
            }
        }
        return all;
    }

    public synchronized void release(String pageTag) {
        pages.remove(pageTag);
    }
}
