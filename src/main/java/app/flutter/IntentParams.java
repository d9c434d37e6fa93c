/*
 * Routes page-open requests from FlutterBoost either to a Flutter container activity or to native
 * screens. initFlutterBoost registers a callback that sends Flutter URLs to openFlutterPage and
 * native URLs to openNativePage, and adds plugins to each engine. Both openers split the URL into
 * scheme and path with splitUrl and act only on their own scheme. Live-room and short-video paths
 * have their JSON params decoded and are dispatched specially. Any other native path goes to the
 * router with the raw map, which the target reads back via getFlutterParams.
 */
package app.flutter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.flutterrouter.ShowMeFlutterActivity;
import com.sysavik.lib_showme.flutterrouter.channel.FlutterPageChannel;
import com.sysavik.lib_showme.service.PendingDataStore;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import app.boost.FlutterBoostManager;
import app.boost.PageRouterCallback;

import app.json.JsonUtil;

import mimo.MimoPlugin;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.RouterHolder;
import app.maps.MapUtil;

public class IntentParams {

    /**
     * Reads back the map stored under "flutter_params", the key the generic native branch of
     * openNativePage attaches it under; returns null when the extra is missing or is not a
     * HashMap.
     */
    public static HashMap getFlutterParams(Intent intent) {
        Serializable params = intent.getSerializableExtra("flutter_params");
        if (params instanceof HashMap) return (HashMap) params;
        return null;
    }

    private static String[] splitUrl(String url) {
        String[] pair = url.split(":/+");
        if (pair.length != 2) {
            Log.d("FlutterPageRouter", "getScheme: split false url : " + url);
            return null;
        }
        return  pair;
    }

    public static void initFlutterBoost(Application application) {

        FlutterBoostManager.getInstance().init(
                application,
                new PageRouterCallback() {
                    @Override
                    public void onFlutterPage(String url, String uniqueId, Map<String, Object> params) {
                        // Each callback logs only when the opener accepted the URL; rejected URLs
                        // produce no log here.
                        if (openFlutterPage(application, url, params)) {
                            Log.d("FlutterPageRouter", "openFlutterPageByUrl: success " + url);
                        }
                    }

                    @Override
                    public void onNativePage(String url,  Map<String, Object> params) {
                        if (openNativePage(url, params)) {
                            Log.d("FlutterPageRouter", "openNativePageByUrl: success " + url);
                        }
                    }
                },
                engine -> {
                    // Every engine gets the page channel plugin so its pages can talk to the
                    // native side, and the IM plugin (a v1 plugin) its channel to the mimo module.
                    engine.getPlugins().add(FlutterPageChannel.getInstance());
                    MimoPlugin.registerWith2(new ShimPluginRegistry(engine).registrarFor(MimoPlugin.class.getName()));
                });
    }

    /**
     * Accepts only the "flutter" scheme and launches the container on the shared cached engine
     * with the full URL, substituting an empty map for null params.
     */
    private static boolean openFlutterPage(Context from, String url, Map<String, Object> params) {
        Log.d("FlutterPageRouter", "openFlutterPage: url: " + url
                + " params: " + (params == null ? "null" : params.toString()));
        String[] pair = splitUrl(url);

        if(pair != null && TextUtils.equals(pair[0], "flutter")) {
            Map<String,Object> urlParams = params;
            if(params == null)
                urlParams = new HashMap<>();
            // An opaque background and destroyEngineWithActivity(false) keep the cached default
            // engine alive after this activity finishes, so later pages reuse it.
            Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(
                    ShowMeFlutterActivity.class,
                    "flutter_boost_default_engine")
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .destroyEngineWithActivity(false)
                    .url(url)
                    .urlParams(urlParams)
                    .build(FlutterBoostManager.getInstance().getContext());
            FlutterBoostManager.getInstance().getContext().startActivity(intent);
            return true;
        }

        Log.d("FlutterPageRouter", "openFlutterPage: scheme unknown");
        return false;
    }

    /**
     * Returns true whenever the scheme is "native", even when params are null and nothing opens;
     * false for an unsplittable URL or another scheme.
     */
    private static boolean openNativePage(String url, Map<String, Object> params) {
        String[] pair = splitUrl(url);
        if (pair == null) {
            return false;
        }

        if (TextUtils.equals(pair[0], "native")) {
            // The split consumes every slash after the colon, so the path arrives without a
            // leading one; prepending it turns "live_show/pull" into "/live_show/pull" to match
            // the routes below.
            if (pair[1].startsWith("/") == false) {
                pair[1] = "/" + pair[1];
            }
            if(TextUtils.equals(pair[1], "/live_show/pull")) {
                if(params != null) {
                    // live_room_user holds JSON for one BasicUserEntity and takes precedence over
                    // the room list; a non-String value throws ClassCastException.
                    String user = (String) params.get("live_room_user");
                    if(user != null) {
                        ShowMeNavigator.getInstance()
                                .openLiveRoomForUserWithSource(JsonUtil.fromJsonStringClass(user,
                                        BasicUserEntity.class), "点击头像", "个人主页");
                    } else {
                        // Without a user, live_room_list is decoded as a JSON array of
                        // LiveShowEntity and opened at live_room_position, which defaults to 0.
                        ShowMeNavigator.getInstance().openLiveRoomListWithTracking(
                                JsonUtil.fromJsonStringAny((String) params.get("live_room_list"), new TypeToken<List<LiveShowEntity>>() {}.getType()),
                                MapUtil.getOrDefault(params, "live_room_position", 0), "点击头像", "个人主页");
                    }
                }
            } else if(TextUtils.equals(pair[1], "/short_video/play")) {
                if(params != null) {
                    boolean isFromMyVideo = MapUtil.getOrDefault(params,
                            "is_form_my_video", false);
                    // The video list is handed over through PendingDataStore rather than as a
                    // route extra; the other values fall back to false, 0 or "" when absent.
                    ArrayList<VideoInfo> video_list = JsonUtil.fromJsonStringAny((String) params.get("video_list"),
                            new TypeToken<List<VideoInfo>>() {}.getType());
                    int video_position = MapUtil.getOrDefault(params, "video_position", 0);
                    String skip_from = MapUtil.getOrDefault(params, "skip_from", "");
                    int init_open_dialog = MapUtil.getOrDefault(params, "init_open_dialog", 0);

                    // Navigation happens only if setVideoList returns true.
                    if(PendingDataStore.getInstance().setVideoList(video_list)) {
                        RouterHolder.getInstance().build("/short_video/play")
                                .withBoolean("is_form_my_video", isFromMyVideo)
                                .withInt("video_position", video_position)
                                .withString("skip_from", skip_from)
                                .withInt("init_open_dialog", init_open_dialog)
                                .navigation();
                    }
                }
            } else {
                // Every other path gets the whole params map as one serializable extra; params
                // must be a HashMap or null for the cast.
                RouterHolder.getInstance().build(pair[1])
                        .withSerializable("flutter_params", (HashMap) params)
                        .navigation();
            }
            return true;
        }
        return false;
    }

}
