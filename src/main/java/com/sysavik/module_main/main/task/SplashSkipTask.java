/*
 * When MainActivity's intent carries the "skip_ad" extra and SplashAdManager has a splash ad with
 * an action, routes to that action. The route is labelled as entered from the launch screen. The
 * callback always receives nextTask, whether or not the route was opened.
 */
package com.sysavik.module_main.main.task;

import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.liveroom.LiveRoomRouteBuilder;

import splash.SplashAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 跳过启动页
 */
public class SplashSkipTask extends MainTask {

    @Override
    public void execute(MainTask.TaskCallback callback) {
        if (getMainActivity() != null && getMainActivity().getIntent().getBooleanExtra("skip_ad", false)) {
            if (SplashAdManager.getInstance().getSplashAd() != null && SplashAdManager.getInstance().getSplashAd().getAction() != null) {
                skipSplashAd();
            }
        }
        if (callback != null) {
            callback.onComplete(nextTask);
        }
    }

    void skipSplashAd() {
        // skipSplashAd reads the splash ad again and relies on execute having checked that it and
        // its action are non-null. The builder lambda tags entry way, entry point and source, and
        // returns Unit.INSTANCE because Kotlin's Function1 must return a value.
        ShowMeNavigator.getInstance().routeComponentActionWithConfig(SplashAdManager.getInstance().getSplashAd().getAction(), null, new Function1<LiveRoomRouteBuilder, Unit>() {
            @Override
            public Unit invoke(LiveRoomRouteBuilder builder) {
                builder.withEntryWay("点击启动页")
                        .withEntryPoint("启动页")
                        .withLiveRoomFrom("splashAds");
                return Unit.INSTANCE;
            }
        });
        // Sets finished to 1 once the route is requested.
        finished = 1;
    }
}
