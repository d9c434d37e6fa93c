/*
 * Builds the header map sent with API requests and hands it to the shared HttpManager before
 * returning one of its service interfaces. Headers come from device info, the app context, the
 * logged-in user cache, saved preferences and the live show currently open. Each getter recomputes
 * them at call time, so a login, logout or room change shows up in the next service fetched.
 */
package app.video;

import android.os.Build;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.http.CoroutinesHttpService;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_common.http.HttpService;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_showme.service.liveroom.LiveRoomService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import region.RegionManager;

import settings.PreferenceManager;

import activity.AppContext;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

    /**
     * Returns a new map on each call; optional headers are left out entirely rather than sent
     * empty when their source has no value.
     */
    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Device", "ANDROID");
        headers.put("User-Agent",
                "ShowMe/6.59.0.11"
                        + "/Android" + Build.VERSION.SDK_INT + "/" + Build.BRAND + "/" + Build.MODEL);
        headers.put("AppVersion", "6.59.0.11");
        headers.put("appStoreChannel", AppContext.getInstance().getChannel());

        String deviceId = DeviceUtils.getDeviceId();
        // If the stored id fails validation, a freshly generated id is sent in its place.
        headers.put("deviceId", !DeviceUtils.isValidDeviceId(deviceId) ? DeviceUtils.generateDeviceId() : deviceId);

        headers.put("afId", AppsFlyerLib.getInstance().getAppsFlyerUID(AppContext.getInstance()));
        if (!TextUtils.isEmpty(RegionManager.getManager().getRegion())) {
            headers.put("region", RegionManager.getManager().getRegion());
        }

        String userId = UserProfileCache.getInstance().getUserId2();
        if (!TextUtils.isEmpty(userId)) {
            headers.put("uid", userId);
        }
        String token = UserProfileCache.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("accessToken", token);
        }

        String defaultLang = PreferenceManager.getInstance().getDefaultLang();

        // With no saved language, Accept-Language falls back to zh.
        if (!TextUtils.isEmpty(defaultLang)) {
            headers.put("Accept-Language", defaultLang);
        } else {
            headers.put("Accept-Language", "zh");
        }

        LiveShowEntity curShow = LiveRoomService.getInstance().getCurrentLiveShow();

        // liveCode and anchorId are sent only while a live show is current, each only when its own
        // value is non-empty; a show whose user is null adds at most liveCode.
        if (curShow != null) {
            if (!TextUtils.isEmpty(curShow.getLiveCode())) {
                headers.put("liveCode", curShow.getLiveCode());
            }
            if (curShow.getUser() != null && !TextUtils.isEmpty(curShow.getUser().getUserId())) {
                headers.put("anchorId", curShow.getUser().getUserId());
            }
        }

        return headers;
    }

    public static CoroutinesHttpService getCoroutinesService() {
        // Headers are set on the manager before the service is taken, so it carries the current
        // values; the other three getters keep the same order and differ only in which service
        // they return.
        HttpManager hm = HttpManager.getInstance()
                .setHeaders(getCommonHeaders());
        return hm.getCoroutinesHttpService();
    }

    public static HttpService getHttpService() {
        HttpManager hm = HttpManager.getInstance()
                .setHeaders(getCommonHeaders());
        return hm.getHttpService();
    }

    public static CoroutinesHttpService getCoroutinesServiceV2() {
        HttpManager hm = HttpManager.getInstance()
                .setHeaders(getCommonHeaders());
        return hm.getMimoCoroutinesHttpService();
    }

    public static HttpService getHttpServiceV2() {
        HttpManager hm = HttpManager.getInstance()
                .setHeaders(getCommonHeaders());
        return hm.getCachedHttpService();
    }
}
