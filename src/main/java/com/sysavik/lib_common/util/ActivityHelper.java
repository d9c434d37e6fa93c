/*
 * Groups static Android helpers around activities and app configuration. resetAnimatorScale and
 * disableHiddenApiWarning reach hidden framework members through reflection, and they print any
 * failure instead of throwing it. Locale handling runs through createLocaleConfiguration, which
 * turns a code such as "zh-CN" into a Locale set on a Configuration. createLocalizedContext wraps
 * a context with that configuration, updateLanguage applies it to two Resources objects, and
 * getCurrentLanguage reports the current locale back in the same hyphenated form. The process-name
 * and launcher checks read state from ActivityManager and from the activity's intent.
 */
package com.sysavik.lib_common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import activity.AppContext;
import log.Logger;
import ui.toast.ToastUtils2;

/**
 * Activity 辅助类
 */
public class ActivityHelper {
    /**
     * Acts only when the global animator duration scale is exactly 0; a missing setting reads as
     * 100.0f and is left alone. The scale is then set to 1.0f for this process through
     * ValueAnimator's hidden setter, and any reflective failure is printed and ignored.
     */
    public static void resetAnimatorScale(Context context) {
        //判断属性是否为0  -- 0的话就恢复默认
        float duration = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 100.0f);
        if (duration == 0) {
            ToastUtils2.showDebug("重置动画缩放时间");
            try {
                Class<?> valueAnimatorClz = Class.forName("android.animation.ValueAnimator");
                Method method = valueAnimatorClz.getDeclaredMethod("setDurationScale", float.class);
                method.setAccessible(true);
                method.invoke(valueAnimatorClz, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early on API 26 and lower. Each of the two try blocks fails on its own, so a missing
     * class or field in one does not stop the other.
     */
    public static void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return;
        }
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches this process's ActivityThread through its static currentActivityThread method,
        // then sets that instance's mHiddenApiWarningShown field to true.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            final Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on '-' and uses only the first two parts. "en" gives Locale("en"), and "zh-CN" gives
     * language zh with country CN. In "zh-Hans-CN" the third part is dropped, which leaves "Hans"
     * as the country. Returns the Configuration taken from resources with its locale replaced.
     */
    private static Configuration createLocaleConfiguration(Resources resources, String language) {
        Configuration configuration = resources.getConfiguration();
        //语言码带地区时（如 zh-CN）拆分为语言和地区
        String[] languageItems = language.split("-");
        Locale locale;
        if (languageItems.length == 1) {
            locale = new Locale(language);
        } else {
            locale = new Locale(languageItems[0], languageItems[1], "");
        }
        // setLocale is used above API 24; API 24 and lower assign the public locale field
        // directly.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        return configuration;
    }

    /**
     * Locale.toString joins its parts with '_', so zh_CN becomes "zh-CN", the form
     * createLocaleConfiguration accepts. A null locale yields an empty string.
     */
    public static String getCurrentLanguage() {
        Locale availableLocale = AppContext.getInstance()
                .getResources()
                .getConfiguration()
                .locale;
        return availableLocale != null ? availableLocale.toString().replace("_", "-") : "";
    }

    /**
     * Returns a new context whose resources use the given locale; base keeps its own
     * configuration.
     */
    public static Context createLocalizedContext(Context base, String code) {
        Resources resources = base.getResources();

        return base.createConfigurationContext(createLocaleConfiguration(resources, code));
    }

    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        // Returns "" when the service or the process list is unavailable, or when no entry with
        // this process's pid has a non-empty name.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = activityManager.getRunningAppProcesses();
        if (runningAppProcessList == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessList) {
            if (appProcess.pid == android.os.Process.myPid()) {
                String processName = appProcess.processName;
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }
        }
        return "";
    }

    /**
     * 是否通过Launcher打开
     *
     * @param activity Activity
     * @return 是否通过Launcher打开Activity
     */
    public static boolean isLaunchedFromLauncher(Activity activity) {
        // True only when the activity is not the root of its task and its intent carries the MAIN
        // action; a null intent gives false.
        return !activity.isTaskRoot() && activity.getIntent() != null && "android.intent.action.MAIN".equals(activity.getIntent().getAction());
    }

    /**
     * 根据语言修改当前配置
     *
     * @param language 当前语言
     */
    public static void updateLanguage(String language) {
        // The app-context resources are updated first and outside the try, so a failure there
        // propagates to the caller. Only the second update, on the resources fetched through the
        // package manager, is caught and logged.
        final Resources resourcesInApp = AppContext.getInstance().getResources();
        resourcesInApp.updateConfiguration(createLocaleConfiguration(resourcesInApp, language), resourcesInApp.getDisplayMetrics());
        try {
            Resources resourcesOutsideApp = com.sysavik.lib_common.util.AppContext.INSTANCE.getApplication().getPackageManager().getResourcesForApplication(com.sysavik.lib_common.util.AppContext.INSTANCE.getApplication().getPackageName());
            resourcesOutsideApp.updateConfiguration(createLocaleConfiguration(resourcesOutsideApp, language), resourcesOutsideApp.getDisplayMetrics());
        } catch (Exception e) {
            Logger.logError("Luswim", "[updateLanguage]", e);
        }
    }
}
