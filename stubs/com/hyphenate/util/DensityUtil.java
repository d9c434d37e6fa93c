// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; dp to pixel conversion.
package com.hyphenate.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
