package com.sysavik.lib_common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import activity.AppContext;

/** Whether the app is in the foreground, as tracked by AppContext's activity lifecycle callbacks. */
public final class AppForegroundUtils {
    private AppForegroundUtils() {
    }

    public static boolean isForeground(Context context) {
        return ((AppContext) context.getApplicationContext()).isForeground;
    }

    /** Whether the user lets this app post notifications (system setting). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system notification settings page of this app. */
    public static void openNotificationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
    }
}
