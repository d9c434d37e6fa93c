/*
 * Manages the app's third-party push providers and what happens when a push notification is
 * tapped. Implementations of PushSDK are found through ServiceLoader once, when the singleton is
 * built. initSdk gives the NotificationController to the first provider found, and that provider
 * reports its token back through saveToken, which writes it to preferences. getPushChannel and
 * getFirebaseToken read those values back. The companion turns a launch Bundle into a string map,
 * builds a PushClickEvent from it and starts the notifier's intent if there is anything to show.
 * Message services also call buildClickEvent directly to parse incoming payloads.
 */
package net.zalvevia.combine.push.core

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.sysavik.lib_common.framework.push.PushClickEvent
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.PrefUtils
import java.util.ServiceLoader
import log.Logger
import notify.NotificationController
import notify.PushNotifier
import fetch.PushSDK

/**
 * 三方PushSDK管理类
 */
class PushManager {
    /**
     * Only loadSdks fills this list, in ServiceLoader's iteration order, so index 0 is the first
     * provider listed in the service configuration.
     */
    private val sdkList = mutableListOf<PushSDK>()

    init {
        loadSdks()
    }

    private fun loadSdks() {
        // Stops a repeated call from adding the same providers twice; with the single call from
        // init the list is always empty here.
        if (sdkList.isNotEmpty()) return
        val services = ServiceLoader.load(PushSDK::class.java)
        for (service in services) {
            if (service != null) {
                sdkList.add(service)
            }
        }
    }

    private fun selectSdk(): PushSDK? {
        // Only the first provider found is ever used; if none is registered this is null and
        // initSdk does nothing.
        val sdk = sdkList.getOrNull(0)
        Logger.d("PushSDK", "当前拿到SDK是${sdk?.getKey()}")
        return sdk
    }

    /**
     * 获取当前SDK推送通道
     */
    fun getPushChannel(): String? {
        // Returns the sdkName from the last saveToken call, for example "hms" after HuaweiPushSDK
        // succeeds, or null before any token has been saved.
        return PrefUtils.getString("push_channel", null)
    }

    /**
     * 获取当前缓存的firebase token
     */
    fun getFirebaseToken(): String? {
        // saveToken writes this same key for every provider, so it holds the latest token
        // whichever channel produced it.
        return PrefUtils.getString("firebase_token", null)
    }

    /**
     * 初始化PushSDK
     */
    fun initSdk(callback: NotificationController) {
        selectSdk()?.request(callback)
    }

    /**
     * Providers call this after they get a token; it writes two separate preference entries and
     * overwrites any earlier pair.
     */
    fun saveToken(pushToken: String, sdkName: String) {
        Logger.d("PushSDK", "【${sdkName}】缓存的PushToken:$pushToken")
        PrefUtils.putString("firebase_token", pushToken)
        PrefUtils.putString("push_channel", sdkName)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent getInstance calls share one PushManager
         * and loadSdks runs once.
         */
        private val instanceLazy = lazy { PushManager() }

        fun getInstance() = instanceLazy.value


        @JvmStatic
        fun handlePushIntent(bundle: Bundle?, activity: Activity) {
            handleBundle(bundle, activity)
        }

        private fun handleBundle(bundle: Bundle?, activity: Activity) {
            if (null != bundle) {
                // Each non-null extra is stored as its toString text and null values are dropped,
                // so numbers arrive here as strings.
                val data: MutableMap<String, String> = HashMap()
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    value?.apply {
                        data[key] = this.toString()
                    }
                }
                DebugMgr.getInstance()
                    .log("PUSH", "google.sent_time = ${data["google.sent_time"]}")
                DebugMgr.getInstance().log("PUSH", "ts = ${data["ts"]}")
                val event = buildClickEvent(data)

                // A tap opens something only if there is a redirect type, a title or a body; a
                // bundle holding only "ts" and "google.sent_time" starts nothing.
                if (!TextUtils.isEmpty(event.redirectType) || !TextUtils.isEmpty(data["title"]) ||
                    !TextUtils.isEmpty(data["body"])
                ) {
                    val intent = PushNotifier.createIntent(
                        event,
                        data["title"],
                        data["body"], data["bizCode"] // 将推送进来的bizCode也一起传递
                    )

                    activity.startActivity(intent)
                }
            }
        }

        /**
         * 构建推送配置参数
         */
        fun buildClickEvent(data: Map<String, String>): PushClickEvent {
            var deepLinkType: String? = ""
            var deepLinkContent: String? = ""
            var picUrl: String? = ""
            // An empty map gives an event whose three fields are all "". A non-empty map gives
            // null for each missing key, so {"title":"x"} yields a null redirect type.
            if (data.isEmpty()) {
                Logger.log(
                    "****MyFirebaseMessagingService",
                    "This message has no Extra data"
                )
            } else {
                deepLinkType = data["RedirectType"]
                deepLinkContent = data["RedirectContent"]
                picUrl = data["DisplayPic"]
            }
            return PushClickEvent(deepLinkType, deepLinkContent, picUrl)
        }
    }

}
