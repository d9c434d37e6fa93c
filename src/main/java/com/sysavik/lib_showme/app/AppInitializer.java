/*
 * Performs the app's one-time startup setup. init is guarded by a static flag, then runs
 * initUtils, which prepares local storage, key-value stores, the router, refresh-layout defaults,
 * IM message types, event dialogs and the user's own profile. It then runs initSDK, which wires
 * debug-only ANR watching and logging, social login, install attribution and deep links, an
 * install analytics event, Flutter, Firebase and the live room service. The order between the two
 * matters: initSDK writes through SpUtil and navigates through RouterHolder, and both are set up
 * in initUtils. start and updateCommonProperties are separate entry points that push language,
 * device, channel and region into the analytics common properties.
 */
package com.sysavik.lib_showme.app;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.facebook.FacebookSdk;
import com.github.anrwatchdog.ANRWatchDog;
import com.learn.replaceanalyticslibrary.AnalyticsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.util.AdvertisingClientUtil;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.AppUtils;
import com.sysavik.lib_common.util.ActivityHelper;
import com.sysavik.lib_common.util.ApplicationUtils;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.util.FirebaseAnalyticsHelper;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.view.widget.refresh.RefreshFooterView;
import com.sysavik.lib_common.view.widget.refresh.RefreshHeaderView;
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr;
import com.sysavik.lib_showme.service.RichTextParserService;
import com.sysavik.lib_showme.service.liveroom.LiveRoomService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.service.tracehelp.TraceHelpService;
import com.sysavik.statissdk.H265Statis;
import com.sysavik.statissdk.SensorInit;

import activity.AppContext;
import bootstrap.SdkBootstrap;
import components.ComponentManager;
import com.sysavik.lib_common.util.AppConfig;
import room.notify.EventDialogHandler;
import app.route.LoginStateInterceptor;
import app.log2.LogConfig;
import log.Logger;
import logtree.LogTree;
import app.flutter.IntentParams;
import region.RegionManager;
import router.RouterHolder;
import brarolix.TwitterLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * Set to true by the first init call and never reset in this class, so every later call
     * returns at once.
     */
    private static boolean initialized = false;

    public static void init(Application application) {

        //init多次问题的办法
        if (initialized) {
            return;
        }
        // The flag is set before any work runs, so if a step below throws, a retried init still
        // returns early and the remaining steps are skipped.
        initialized = true;

        initUtils(application);

        initSDK(application);

        // touch the singleton so its static initialization runs
        AppStartup startup = AppStartup.INSTANCE;

        Logger.info("InitMgr", "[init] init done");

    }

    /**
     * Creates the app's storage directories; it is called from initUtils after SpUtil and MMKV are
     * initialized.
     */
    private static void initHelpers() {
        AppStorage.createAppDirs();
    }

    private static void initSDK(Application application) {


        HttpDnsManager.init(application);


        //开启线程检测ANR
        boolean debug = AppConfig.isDebuggable();
        if (debug) {
            // Debug builds only. Each frame of the stalled thread is sent to DebugMgr. The format
            // string puts the line number after "line" and the method name last.
            new ANRWatchDog()
                    .setANRListener((anrError) -> {
                        DebugMgr.getInstance().log("ANR", "接收到ANR异常");
                        for (StackTraceElement trace : anrError.getCause().getStackTrace()) {
                            DebugMgr.getInstance().log("ANR", String.format("%s line%s,  %s", trace.getFileName(), trace.getLineNumber(), trace.getMethodName()));
                        }
                    }).start();
        }

        // Only debuggable builds plant the debug tree here.
        if (debug) {
            LogTree.plant(new LogTree.DebugTree());
        }


        ApplicationUtils.init(application);


        ComponentManager.getInstance().init(application);

        //登录初始化
        TwitterConfig config = new TwitterConfig.Builder(application)
                .logger(new TwitterLogger())
                .build();
        // Twitter login is set up from the application context with TwitterLogger as its logger.
        Twitter.initialize(config);

        // initialize facebook sdk
        FacebookSdk.setAutoInitEnabled(true);




        //初始化AppsFlyer Analytics产品
        AppsFlyerLib instance = AppsFlyerLib.getInstance();

        // The store channel from AppContext is reported as the out-of-store source; the same value
        // is later sent as appStoreChannel in updateCommonProperties.
        instance.setOutOfStore(AppContext.getInstance().getChannel());
        instance.setDebugLog(debug);
        // A minimum of zero between sessions lets every app start count as a new session.
        instance.setMinTimeBetweenSessions(0);

        instance.setAppInviteOneLink("YOUR_ONELINK_ID");
        // Of the four callbacks, only onConversionDataSuccess acts on the data; the other three
        // just log.
        instance.init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {

                Logger.log("AppsFlyerConversionListener onInstallConversionDataLoaded");

                // Each attribute is logged twice: once untagged through Logger.log and once under
                // the AppsFlyerConversionListener tag.
                for (String attrName : map.keySet()) {
                    Logger.log("AppsFlyerConversionListener onInstallConversionDataLoaded key : " + attrName + " value :" + map.get(attrName));

                    Logger.info("AppsFlyerConversionListener", "onInstallConversionDataLoaded key : " + attrName + " value :" + map.get(attrName));

                }

                // The value is read through String.valueOf, so a Boolean or a String both
                // work. A missing key or any value other than "true" sends no
                // INSTALL trace.
                if (!TextUtils.isEmpty(String.valueOf(map.get("is_first_launch"))) && TextUtils.equals(String.valueOf(map.get("is_first_launch")), "true")) {
                    // 第一次打开app

                    TraceManager.getInstance().trace(TraceEvent.INSTALL, new HashMap<>());
                }


            }

            @Override
            public void onConversionDataFail(String s) {
                Logger.log("AppsFlyerConversionListener onInstallConversionFailure " + s);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                Logger.log("AppsFlyerConversionListener onAppOpenAttribution");
                for (String attrName : conversionData.keySet()) {
                    Logger.log("AppsFlyerConversionListener onAppOpenAttribution key : " + attrName + " value :" + conversionData.get(attrName));
                }

            }

            @Override
            public void onAttributionFailure(String s) {
                Logger.log("AppsFlyerConversionListener onAttributionFailure " + s);
            }
        }, application);
        // start runs after init, so the conversion listener is already registered when attribution
        // begins; it is given the AppContext instance rather than the application.
        instance.start(AppContext.getInstance());

        instance.subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                DeepLink deepLink = deepLinkResult.getDeepLink();
                // no deep link is delivered when the lookup found nothing or failed
                if (deepLink != null) {
                    Logger.info("onDeepLinking", deepLinkResult.getDeepLink().getDeepLinkValue());
                }

            }
        });

        // This pairs with SensorInit.INSTANCE.getClass() in initUtils, which only loads the
        // object; the sensor setup itself happens here.
        SensorInit.INSTANCE.initSensor();


        // pros is shared by both callbacks. On success it gains $gaid before the AppInstall event
        // is tracked, and on failure the event is tracked with the object still empty.
        try {
            JSONObject pros = new JSONObject();
            AdvertisingClientUtil.INSTANCE.getAdvertisingId(application, (String gaid) -> {
                try {
                    // If put throws, SpUtil.put is skipped as well, and AppInstall is still
                    // tracked below with pros as it stands.
                    pros.put("$gaid", gaid);
                    SpUtil.put("google_advertising_id", gaid);

                } catch (Exception e) {
                    Logger.error("InitMgr", "put json error", e);
                }
                Logger.debug("InitMgr", "trackInstallation has gaid " + gaid);
                AnalyticsManager.getInstance().track("AppInstall", pros);
                // The callback type requires a returned value, so null is returned.
                return null;
            }, (Exception e1) -> {
                Logger.error("InitMgr", "trackInstallation", e1);
                AnalyticsManager.getInstance().track("AppInstall", pros);
                return null;
            });


        } catch (Exception e) {
            Logger.error("InitMgr", "trackInstallation error", e);
        }

        SdkBootstrap.run();

        IntentParams.initFlutterBoost(application);



        // LogConfig output follows the same debuggable check used for ANR watching and the debug
        // tree.
        LogConfig.INSTANCE.setEnabled(AppConfig.isDebuggable());



        TraceHelpService.getInstance().init(application);

        FirebaseAnalyticsHelper.initialize(application);



        // The new instance is not kept; only its constructor runs.
        new H265Statis();


        // Navigating here needs RouterHolder.init, which has already run in initUtils.
        RouterHolder.getInstance().build("/live_show/roommini").navigation();


        // getInstance is called only to create the live room service now; the result is discarded.
        LiveRoomService.getInstance();


    }


    /**
     * Runs after init: sets the analytics common properties for the first time.
     */
    public static void start() {
        updateCommonProperties();
    }

    /**
     * Collects the language, device ID, store channel and current region name into one JSON object
     * and hands it to AnalyticsManager as common properties. If any put throws JSONException,
     * setCommonProperties is not reached and the stack trace is only printed, so this call sets
     * nothing.
     */
    public static void updateCommonProperties() {
        try {
            JSONObject json = new JSONObject();
            json.put("lang", LanguageUtil.getLanguage());
            json.put("deviceID", DeviceUtils.getDeviceId());
            json.put("appStoreChannel", AppContext.getInstance().getChannel());
            json.put("user_region", RegionManager.getManager().getCurrentRegionName());
            AnalyticsManager.getInstance().setCommonProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private static void initUtils(Application application) {

        ActivityHelper.disableHiddenApiWarning();
        //初始化SpUtil
        SpUtil.init(application, application.getPackageName());


        MMKV.initialize(application);
        // Reading INSTANCE loads the SensorInit object and runs its static initialization now;
        // initSensor is called later in initSDK.
        SensorInit.INSTANCE.getClass();

        initHelpers();


        AppUtils.createChannels(application);


        //init router
        if (AppConfig.isDebuggable()) {
            RouterHolder.enableLog();
            RouterHolder.enableDebug();
            RouterHolder.enableTrace();
        }
        RouterHolder.init(application);


        // Any SmartRefreshLayout created after this without its own header or footer uses these
        // views, and each creator builds a fresh view for the given context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderView(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterView(context));

        IMTypeRegisterMgr.getInstance().initMessageType();

        // Registers EventDialogHandler on the default event bus so it shows its dialogs.
        EventDialogHandler.getInstance().register();

        net.weltevo.runtime.WelteVo.init();
        // The login-state interceptor is added after WelteVo.init() runs.
        net.weltevo.runtime.WelteVo.addInterceptor(new LoginStateInterceptor());

        RichTextParserService.INSTANCE.init(application);

        // Loading the user's own profile is the last step, after storage, the router and WelteVo
        // are set up.
        UserProfileCache.getInstance().loadSelfProfile();


    }


}
