/*
 * Receives HMS push messages, whose data is a JSON string of key/value pairs, and shows them as
 * notifications through PushNotifier. Moshi decodes the JSON into a map,
 * PushManager.buildClickEvent turns the map into an event, and title, body and bizCode are read
 * from the same map. If the event has a picture, the notification waits until the image loader
 * delivers the bitmap; otherwise it is shown at once without an image. New tokens are only logged
 * and sent to AppsFlyer here; they are not saved through PushManager.
 */
package net.zalvevia.combine.push.huawei

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import activity.AppContext
import com.appsflyer.AppsFlyerLib
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sysavik.lib_common.util.ImageLoadUtils
import log.Logger
import net.zalvevia.combine.push.core.PushManager
import notify.PushNotifier
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 自己实现的华为消息推送Service
 */
class HuaweiMessageService : HmsMessageService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)

        if (remoteMessage != null) {
            val data = remoteMessage.data
            if (data != null) {
                // 将JSON中的属性转换成map
                val moshi = Moshi.Builder().build()
                // Moshi needs this parameterized type to build a map adapter. A nested object or
                // array value makes fromJson throw, and nothing in this method catches it.
                val mapType =
                    Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
                val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(mapType)
                val map = adapter.fromJson(data)
                if (map != null) {
                    val event = PushManager.buildClickEvent(map)
                    // With no picture, the notification is shown straight away with a null bitmap.
                    if (TextUtils.isEmpty(event.displayPic)) {
                        PushNotifier.getInstance().show(
                            AppContext.getContext(), event, map["title"], map["body"],
                            null, map["bizCode"]
                        )
                    } else {
                        // The notification in this branch is shown only from onResourceReady. This
                        // target does not handle load failure, so if the image fails to load, no
                        // notification appears for the message.
                        ImageLoadUtils.loadBitmap(
                            AppContext.getContext(),
                            event.displayPic,
                            "0x",
                            object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    PushNotifier.getInstance().show(
                                        AppContext.getContext(), event, map["title"], map["body"],
                                        resource, map["bizCode"]
                                    )
                                }
                            })
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        Logger.d("HuaweiMessageService", "onNewToken:$token")
        // After the superclass call, the token goes only to AppsFlyer for uninstall tracking; only
        // HuaweiPushSDK.request stores a token with PushManager.
        super.onNewToken(token, bundle)
        //将 device token 上传到AF后台
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    companion object
}
