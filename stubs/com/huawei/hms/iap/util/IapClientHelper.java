// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; reads the codes from an IAP result intent.
package com.huawei.hms.iap.util;

import android.content.Intent;

public final class IapClientHelper {
    private IapClientHelper() {
    }

    public static int parseRespCodeFromIntent(Intent intent) {
        return intent == null ? -1 : intent.getIntExtra("returnCode", -1);
    }

    public static String parseCarrierIdFromIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra("carrierId");
    }
}
