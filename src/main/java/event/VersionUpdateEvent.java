/*
 * Wraps a VersionUpdateInfo in a public field so it travels as one object.
 */
package event;

import com.sysavik.lib_common.bean.VersionUpdateInfo;

/**
 * @des 版本更新
 */

public class VersionUpdateEvent {
    public VersionUpdateInfo updateInfo;

    public VersionUpdateEvent(VersionUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
