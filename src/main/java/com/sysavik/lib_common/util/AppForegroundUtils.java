package com.sysavik.lib_common.util;

import android.content.Context;

import activity.AppContext;

/** Whether the app is in the foreground, as tracked by AppContext's activity lifecycle callbacks. */
public final class AppForegroundUtils {
    private AppForegroundUtils() {
    }

    public static boolean isForeground(Context context) {
        return ((AppContext) context.getApplicationContext()).isForeground;
    }
}
