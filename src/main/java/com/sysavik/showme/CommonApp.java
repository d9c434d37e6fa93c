/*
 * Application class that reports a fixed lowercase channel name and, during module setup, runs the
 * parent's setup first and then brings up the app's subsystems in a fixed sequence: network
 * monitoring, the app initializer, the payment SDK, startup tasks, the audio/video module, region
 * lookup, the sensitive word list, message chat and, last, crash reporting. Crash reporting
 * creates a random key on each call and attaches it to both the local crash log line and
 * Crashlytics, so a Crashlytics report can be matched to the logged crash.
 */
package com.sysavik.showme;

import sensitive.SensitiveWordManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sysavik.communicate.msgchat.MsgChatModule;
import com.sysavik.lib_common.network.NetworkMonitor;
import com.sysavik.lib_showme.app.AppInitializer;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.AVModuleServiceImpl;
import region.RegionManager;

import java.util.UUID;

import log.Logger;
import net.zalvevia.combine.pay.core.PaySdkManager;
import startup.StartupManager;
import activity.AppContext;

public class CommonApp extends AppContext {

    @Override
    public String getChannel() {
        return "huawei".toLowerCase();
    }

    @Override
    protected void initModules() {
        super.initModules();
        NetworkMonitor.getInstance(this);
        AppInitializer.init(this);
        AppInitializer.start();
        PaySdkManager.Companion.getInstance().loadSdk();
        StartupManager.getInstance().init();
        initAvModule();
        // starts the region singleton here: it fetches the user's region and the phone area code of this network
        RegionManager.getManager().fetchRegion();
        // loads the local sensitive word pack and listens for the filter's update requests
        SensitiveWordManager.getInstance();
        MsgChatModule.INSTANCE.init(this);
        initCrashReporting();
    }

    private void initAvModule() {
        AVModuleServiceImpl avService = new AVModuleServiceImpl();
        avService.init(this);
    }

    private void initCrashReporting() {
        final String logKey = UUID.randomUUID().toString();
        // Captured before replacing it so the new handler can pass each crash on after logging it;
        // without that chained call, the earlier handler, such as the platform default that ends
        // the process, would never run.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.error("BaseApp", "!!!crash!!! logKey=" + logKey, e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
        FirebaseCrashlytics.getInstance().setCustomKey("logurl_key", logKey);
        if (UserProfileCache.getInstance().getUserId() != null) {
            FirebaseCrashlytics.getInstance().setUserId(UserProfileCache.getInstance().getUserId());
        }
    }
}
