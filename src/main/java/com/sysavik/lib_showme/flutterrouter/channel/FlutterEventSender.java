/*
 * Pushes native state to the Flutter side as named method calls over FlutterPageChannel, and
 * relays three kinds of EventBus events the same way. Every sender builds a small map, a string or
 * null and funnels it through sendToFlutter, which passes no result callback, so nothing comes
 * back to this class. The single instance receives the subscriber events only between
 * registerEventBus and unregisterEventBus, and all three subscribers run on the main thread.
 * Profile and region updates are each followed by a header push, so Flutter's HTTP headers follow
 * those changes.
 */
package com.sysavik.lib_showme.flutterrouter.channel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.event.MessageNumberEvent;
import app.event.RelationChangeEvent;
import app.event.VideoListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.json.JsonUtil;

import im.notification.ImNotificationCache;

import org.greenrobot.eventbus.ThreadMode;

import app.video.ApiClient;

import com.sysavik.lib_showme.service.profile.UserProfileCache;

/**
 * Flutter 事件分发器：负责将原生事件发送到 Flutter。
 * 同时通过 EventBus 订阅关系变更/消息通知/视频列表等事件并做转发。
 */
public class FlutterEventSender {

    private static final FlutterEventSender INSTANCE = new FlutterEventSender();

    private FlutterEventSender() {
    }

    public static FlutterEventSender getInstance() {
        return INSTANCE;
    }

    private void sendToFlutter(String method, Object arguments) {
        // The null third argument means no result callback is attached, so Flutter's reply or
        // failure is not seen here.
        FlutterPageChannel.getInstance().invokeFlutterMethod(method, arguments, null);
    }

    /**
     * Flutter receives the keys "userId" and "type", with the relation string passed through
     * unchanged.
     */
    private void sendRelationUpdate(String targetUserId, String relation) {
        HashMap<String, String> args = new HashMap<>();
        args.put("userId", targetUserId);
        args.put("type", relation);
        sendToFlutter("updateRelation", args);
    }

    public void sendLanguage(String language) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("lang", language);
        sendToFlutter("changeSystemLanguage", arguments);
    }

    /**
     * Greenrobot EventBus rejects registering the same subscriber twice with an exception, so pair
     * each call with unregisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void sendHttpHeaders() {
        sendToFlutter("replaceHttpHeader", ApiClient.getCommonHeaders());
    }

    public void sendThemeMode(String theme) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("themeMode", theme);
        sendToFlutter("switchTheme", arguments);
    }

    public void sendProfileInfo() {
        String profileStr;
        // The profile goes to Flutter as a JSON string, not as a map.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            profileStr = JsonUtil.toJson(UserProfileCache.getInstance().getProfileOrNull());
        } else {
            // When logged out, Flutter still gets an object, but it holds only the id from
            // getUserId2: an id of 42 gives {"userId":"42"}.
            profileStr = "{\"userId\":\"" + UserProfileCache.getInstance().getUserId2() + "\"}";
        }
        sendToFlutter("updateProfileInfo", profileStr);
        // Headers are re-sent after every profile push.
        sendHttpHeaders();
    }

    public void sendProxy(String proxy) {
        sendToFlutter("updateProxy", proxy);
    }

    public void sendRegion(String region) {
        // A one-key immutable map, e.g. {"region": "ID"} for region "ID".
        Map<String, String> map = Collections.singletonMap("region", region);
        sendToFlutter("updateRegion", map);
        sendHttpHeaders();
    }

    public void sendSignStatus() {
        // Carries no arguments and acts only as a signal for Flutter to refresh the sign status.
        sendToFlutter("updateSignStatus", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoListEvent event) {
        sendToFlutter("updateVideoList", event.action);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetRelationShip(RelationChangeEvent event) {
        // Relation changes marked silent are dropped and never reach Flutter.
        if (!event.isSilent()) {
            sendRelationUpdate(event.getUserId(), event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageNumberEvent evt) {
        // While logged out, no counts are sent at all, not even zeros.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            Map<String, Object> map = new HashMap<>();
            map.put("subscription", ImNotificationCache.getInstance().countUnreadSubscription());
            map.put("like", ImNotificationCache.getInstance().countUnreadLike());
            map.put("reply", ImNotificationCache.getInstance().countUnreadReply());
            sendToFlutter("updateMessageNumber", map);
        }
    }
}
