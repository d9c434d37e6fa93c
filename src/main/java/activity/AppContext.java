/*
 * Application class that stores itself as the static instance in onCreate and installs MultiDex
 * before anything else loads. In the main process only, it registers itself for activity lifecycle
 * callbacks. Those callbacks add created activities to ActivityStack and remove destroyed ones.
 * They also count started minus stopped activities to detect when the app moves to the foreground
 * or background, and post ToggleEvent(true) or ToggleEvent(false) on the default EventBus at each
 * change.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.log.LogManager;
import com.sysavik.lib_common.util.ActivityHelper;
import com.sysavik.lib_common.util.AppUtils;
import log.Logger;

import event.ToggleEvent;

import java.util.Objects;

import logging.Logger2;
import logging.LoggerFactory;

public class AppContext extends Application implements Application.ActivityLifecycleCallbacks {

    private static AppContext instance;
    public static boolean isDebug;
    public static boolean wifiConfirmed, isPublishing, mobileDataAccepted;
    public boolean isForeground;
    /**
     * Number of started but not yet stopped activities; zero means the app is in the background.
     */
    private int activityCount = 0;

    public static AppContext getInstance() {
        // Throws NullPointerException if called before onCreate has set the instance.
        return Objects.requireNonNull(AppContext.instance);
    }

    public static AppContext get() { return getInstance(); }

    public static Context getContext() { return getInstance(); }

    public static Application getApplication() { return getInstance(); }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    protected void registerLifecycle() {
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d("BaseApp", "[onActivityCreate] " + activity.getClass().getSimpleName());
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the transition from zero counts as entering the foreground: when the count goes
        // from 0 to 1 the block runs, and when it goes from 1 to 2 it does not.
        if (activityCount == 0) {
            Logger.log("应用进入前台");
            isForeground = true;
            AppUtils.cancelAll(AppContext.getInstance());
            DebugMgr.getInstance().show();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleEvent(true));
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.d("BaseApp", "[onActivityResumed] " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d("BaseApp", "[onActivityPaused] " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When activity A opens activity B, B starts (1→2) before A stops (2→1), so the count
        // never reaches zero and no background toggle is posted.
        activityCount--;
        if (activityCount == 0) {
            Logger.log("应用进入后台");
            isForeground = false;
            org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleEvent(false));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
        Logger.d("BaseApp", "[onActivityDestroyed] " + activity.getClass().getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogManager.INSTANCE.init(this);
        // The IM's own log file, which a feedback uploads with the main log.
        LogManager.INSTANCE.createMimoLogger();
        Logger2 logger = LoggerFactory.getLogger("BaseApp");
        String processName = ActivityHelper.getCurrentProcessName(this);
        logger.log("onCreate: ProcessName:"+processName + "PackageName:" + getPackageName());
        // In any process whose name differs from the package name, initModules is skipped, so no
        // lifecycle callbacks are registered and ActivityStack stays empty there. An empty or null
        // process name is treated as the main process.
        if (!TextUtils.isEmpty(processName) && !TextUtils.equals(processName, getPackageName())) {
            return;
        }
        //初始化
        logger.log("onCreate: " + processName + " init");
        initModules();
    }

    protected void initModules() {
        registerLifecycle();
    }

    /**
     * Fixed value; getAppStore returns the same value.
     */
    public String getChannel() {
        return "official";
    }

    public String getBrand() {
        return android.os.Build.BRAND;
    }

    public String getAppStore() {
        return getChannel();
    }

}
