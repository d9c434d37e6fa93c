/*
 * Reports exposure records for items whose action type is LIVE, gated by a visibility mode. While
 * the mode is -1, records are buffered in a set. setMode(1) reports and empties that buffer, after
 * which each new record is reported at once, and any other mode drops new records.
 * setEnabled(false) stops records from being built at all.
 */
package exposure2;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.SensorDataExposure;

import java.util.HashSet;
import java.util.Set;

import exposure.ExposureReporter;
import sensor.ExposureBuilder;
import live.LiveGroup;
import live.LiveListItem;

public class ExposureTracker {

    private String pageId;
    private String pageName;

    public ExposureTracker(String pageId, String pageName) {
        this.pageId = pageId;
        this.pageName = pageName;
    }

    /**
     * -1 默认，未初始化。
     * 1完全展示
     * 其他代表不展示
     */
    private int mode = -1;


    private Set<SensorDataExposure> pendingExposures = new HashSet<>();

    /**
     * 是否上报
     */
    private boolean enabled = true;

    public void setMode(int mode) {
        // The buffer is flushed only for mode 1. Switching to any other mode keeps it until a
        // later setMode(1).
        if (mode == 1) {
            Set<SensorDataExposure> set = new HashSet<>(pendingExposures);
            pendingExposures.clear();
            for (SensorDataExposure p : set) {
                ExposureReporter.report(p);
            }
        }
        this.mode = mode;
    }

    public void onItemExposed(LiveGroup moduleEntity, LiveListItem item) {

        if (!enabled) return;

        // Only LIVE actions are recorded; any other action type is skipped in every mode.
        if (TextUtils.equals(item.getAction().getType(), "LIVE")) {
            SensorDataExposure profile = ExposureBuilder.build(item, pageId, pageName, moduleEntity.getName(), moduleEntity.getIconUrl(), "轮播图组件");
            if (mode == -1) {
                //未初始化，先缓存
                pendingExposures.add(profile);
            } else if (mode == 1) {

                ExposureReporter.report(profile);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
