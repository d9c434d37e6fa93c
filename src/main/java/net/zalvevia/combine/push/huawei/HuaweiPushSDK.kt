/*
 * Fetches the HMS push token and reports it through the NotificationController that
 * PushManager.initSdk passes in. The blocking getToken call runs on the IO dispatcher, and the
 * result is handled back in the launching scope. A non-empty token is saved through
 * PushManager.saveToken under the channel "hms" before callback.show is called. An exception or an
 * empty result goes to callback.cancel with a tagged message instead.
 */
package net.zalvevia.combine.push.huawei

import android.text.TextUtils
import activity.AppContext
import com.huawei.hms.aaid.HmsInstanceId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import net.zalvevia.combine.push.core.PushManager
import net.telrira.lib.getMainScope
import notify.NotificationController
import fetch.PushSDK

class HuaweiPushSDK : PushSDK {
    override fun request(callback: NotificationController) {
        // getToken is a blocking call; it runs on the IO dispatcher from the main scope launch, and the result is
        // reported through the callback.
        getMainScope().launch {
            val appId = "YOUR_HMS_APP_ID"

            //第二个参数应为"HCM"
            val pushToken = try {
                withContext(Dispatchers.IO) {
                    HmsInstanceId.getInstance(AppContext.getContext()).getToken(
                        appId,
                        "HCM"
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine stop normally instead of reporting a cancelled
                // scope as a token failure through callback.cancel.
                throw e
            } catch (e: Exception) {
                Logger.d("HuaweiPushSDK", "get token failed:${e.message}")
                callback.cancel("【HuaweiPush】get token failed:${e.message}")
                // Leaving the launch block skips the success path, so the callback receives
                // exactly one of cancel or show.
                return@launch
            }
            Logger.d("HuaweiPushSDK", "get token:$pushToken")
            // isEmpty treats null and "" the same, so either one is reported as "result is null".
            if (!TextUtils.isEmpty(pushToken)) {
                PushManager.getInstance().saveToken(pushToken, getKey())
                callback.show(pushToken)
            } else {
                callback.cancel("【HuaweiPush】result is null")
            }
        }
    }

    override fun getKey(): String {
        // saveToken stores this key as the push channel, so getPushChannel returns "hms" after a
        // successful request.
        return "hms"
    }

    companion object
}
