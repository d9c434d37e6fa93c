/*
 * Builds, posts and cancels the app's notifications through NotificationManager, which is looked
 * up from the given context on each call and skipped when null. createChannels registers two
 * channels: "showme" at high importance, which buildNotification targets, and "showme_lowChanel"
 * at low importance, which buildOngoingNotification targets. generateNotificationId derives
 * notification ids and one PendingIntent request code from the clock. A shared timestamp, guarded
 * by a synchronized method, tracks a 2-second notification window, and both builders advance it.
 */
package com.sysavik.lib_common.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sysavik.commonlib.R;

import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * Read once when the class is initialized, and used as the name of the high-importance
     * channel.
     */
    private static final String appName = ResourceUtils.getString(R.string.app_name);
    @DrawableRes
    private static final int smallIconRes = R.drawable.jpush_notification_icon;
    @ColorRes
    private static final int colorRes = R.color.c161824;
    /**
     * Start of the current 2-second window; null until the first canNotifyNow call.
     */
    private static volatile Long lastNotifyTime;

    //防止频繁通知
    private static synchronized boolean canNotifyNow(){
        // Synchronized so the check and the update of lastNotifyTime happen as one step. The first
        // call returns true and starts the window. Returns true at most once per window longer than
        // 2000 ms, and a false result leaves the window where it was.
        if(lastNotifyTime == null){
            lastNotifyTime = System.currentTimeMillis();
            return true;
        }
        Long now = System.currentTimeMillis();
        //判断距离上一个通知的时间是否超过2秒
        if(now - lastNotifyTime > TimeUnit.SECONDS.toMillis(2)){
            lastNotifyTime = now;
            return true;
        }
        return false;
    }

    //取消通知
    public static void cancelAll(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(notificationId);
        }
    }

    //创建通知分类
    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannels(Context app) {
        // Channels exist only from API 26, so older devices skip registration. On newer devices
        // they must be registered before posting, and their ids must stay equal to the channel ids
        // the two builders pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        //一般通知
        NotificationChannel mNormalChannel = new NotificationChannel(
                "showme",
                appName,
                NotificationManager.IMPORTANCE_HIGH);
        //不重要通知
        NotificationChannel mLowChannel = new NotificationChannel(
                "showme_lowChanel",
                "普通通知",
                NotificationManager.IMPORTANCE_LOW);
        // 注册通道，注册后除非卸载再安装否则不改变
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mNormalChannel);
            notificationManager.createNotificationChannel(mLowChannel);
        }
    }

    /**
     * 生成 PendingIntent
     * @param requestCode 用于 Pending 身份辨认
     * @param intent 包含目标 activity 信息的 Intent
     */
    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent) {
        // FLAG_UPDATE_CURRENT makes a later call with the same requestCode and an equal intent
        // replace the extras of the existing PendingIntent instead of creating a second one. From
        // API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 对于为 31 或更高版本的应用，在创建待定 intent 时向其传递 FLAG_IMMUTABLE标志，除非其中一个标志需要可变 intent
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * 生成 PendingIntent
     * @param intent 包含目标 activity 信息的 Intent
     */
    public static PendingIntent getActivityPendingIntentNewId(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 对于为 31 或更高版本的应用，在创建待定 intent 时向其传递 FLAG_IMMUTABLE标志，除非其中一个标志需要可变 intent
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // A time-based request code keeps this PendingIntent apart from earlier ones, so their
        // extras are not overwritten, unless two calls fall in the same millisecond.
        return PendingIntent.getActivity(context, generateNotificationId(), intent, flags);
    }

    /**
     * 创建 Notification
     */
    public static Notification buildNotification(Context context, String title, String content, Bitmap largeIcon, PendingIntent pendingIntent) {
        canNotifyNow();
        // Targets the high-importance channel. DEFAULT_ALL applies the default sound, vibration
        // and lights, and setAutoCancel removes the notification when it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "showme")
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIconRes)
                .setColor(context.getResources().getColor(colorRes))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true);
        return mBuilder.build();
    }

    /**
     * 根据当前时间生成通知Id
     */
    public static int generateNotificationId() {
        // Keeps the last nine digits of the millisecond clock so the value fits in an int: a
        // 13-digit reading such as 1234567890123 gives 567890123. Ids therefore repeat every 10^9
        // ms, about 11.6 days, and calls within one millisecond get the same id.
        String mills = String.valueOf(System.currentTimeMillis());
        int length = mills.length();
        if (length > 9) {
            return Integer.valueOf(mills.substring(length - 9));
        }
        return Integer.valueOf(mills);
    }

    /**
     * 创建常驻通知，使用低重要性的渠道
     */
    public static Notification buildOngoingNotification(Context context, String title, String content, Bitmap largeIcon, @Nullable PendingIntent pendingIntent) {
        canNotifyNow();
        // Targets the low-importance channel. setOngoing keeps the notification from being swiped
        // away and setAutoCancel(false) keeps it after a tap, so it stays until cancelled by id or
        // by cancelAll. A null pendingIntent leaves it with no tap action.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "showme_lowChanel")
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIconRes)
                .setColor(context.getResources().getColor(colorRes))
                .setAutoCancel(false)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true);
        return mBuilder.build();
    }

    //发送通知
    public static void postNotification(Context context, int notificationId, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(notificationId, notification);
        }
    }

    /**
     * The generated id is not returned, so a notification posted here can only be removed with
     * cancelAll.
     */
    public static void postNotificationAutoId(Context context, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(generateNotificationId(), notification);
        }
    }
}
