// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; tells Huawei ROMs apart by the build manufacturer.
package com.hyphenate.helpdesk.easeui.permission.rom;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT).contains("huawei");
    }
}
