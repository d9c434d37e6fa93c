/*
 * Uploads log archives to an object storage bucket and then reports the uploaded object key to a
 * backend API. The uploader gets temporary credentials from an STS endpoint through an HTTP client
 * that adds common headers. There are two entry points, serverPullLog for a server-issued pull
 * event and submitFeedback for user feedback. Each one zips extra logs, calls feedback to upload
 * them with the dispatcher log files, and then sends the key. The client and uploader are built
 * once, when the object is first initialized, and both entry points share them.
 */
package com.sysavik.lib_showme.service.feedback

import android.os.Build
import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.service.log.LogManager
import com.sysavik.lib_common.util.AppContext
import com.blankj.utilcode.util.AppUtils
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.DeviceUtils
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.PullClientLogEvent
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.PullLogHttpConfig
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.renvetro.file.TimeRange
import net.renvetro.oss.LogUploader
import net.renvetro.oss.OSSToken
import net.renvetro.oss.OssUploader
import net.renvetro.oss.TokenDecoder
import net.renvetro.oss.OssUploadResult
import net.telrira.lib.getMainScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import logging.LoggerFactory
import activity.AppContext as BaseApp
import app.video.ApiClient
import ui.toast.ToastUtils2
import java.io.File

object FeedbackService {
    private val logger = LoggerFactory.getLogger("FeedbackService")
    /**
     * The bucket name in this query is the same "showme-applogs" that feedback passes to upload.
     */
    private val stsUrl = ApiConfig.baseUrl + "system-service/oss/getStsToken?bucketName=showme-applogs"
    /**
     * Every request to the STS endpoint carries the headers from ApiClient.getCommonHeaders(),
     * replacing any header of the same name.
     */
    private val httpClient = HttpManager.getInstance().client.newBuilder().addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder().apply {
                ApiClient.getCommonHeaders().entries.forEach {
                    header(it.key, it.value)
                }
            }.build()
            return chain.proceed(request)
        }
    }).build()
    private val ossClient = OssUploader(
        BaseApp.getInstance(), stsUrl, object : TokenDecoder {
            // Any failure here is rethrown as "sts decode error", including a missing "detail"
            // object. The non-zero code error from the check below is also caught and wrapped the
            // same way.
            override fun decode(response: String): OSSToken {
                try {
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.optInt("code")
                    if (code != 0) {
                        throw RuntimeException("sts return code error: $code")
                    }
                    val detail = jsonObject.optJSONObject("detail")
                    return OSSToken(
                        detail.optString("accessKeyId"), detail.optString("accessKeySecret"),
                        detail.optString("securityToken"), detail.optString("expiration")
                    )
                } catch (e: Exception) {
                    throw RuntimeException("sts decode error", e)
                }
            }
        }, ApiConfig.OssConfig.OSS_END_POINT, !DebugUtil.isDebuggable(), httpClient
    )
    private val ossUploader = LogUploader(ossClient)

    private suspend fun feedback(
        externalFiles: List<File>, timeRange: TimeRange, userId: String,
    ): OssUploadResult? {
        // For example, version "2.3.1" becomes "2_3_1", so the upload name is "<uid>_2_3_1".
        val version = AppUtils.getAppVersionName().replace(".", "_")
        logger.info("feedback $userId $version")

        // Each log file group is paired with a Long: 5 MiB (5,242,880) for the dispatcher files
        // and 2 MiB (2,097,152) for the Mimo files.
        val all = listOf(LogManager.getDispatcherFiles() to 1024 * 1024 * 5L, LogManager.getMimoDispatcherFiles() to 1024 * 1024 * 2L)

        // A null result is returned unchanged, and both callers stop on null without reporting
        // anything.
        val uploadResult = ossUploader.upload(BaseApp.getInstance(), all, externalFiles, timeRange, "showme-applogs", "${userId}_${version}")
        logger.debug("upload feedback: $uploadResult")
        return uploadResult
    }

    fun serverPullLog(event: PullClientLogEvent) {
        // The work runs on the IO dispatcher inside the shared main scope, so it does not block
        // the caller.
        getMainScope().launch(Dispatchers.IO) {
            // If the event has no resource, logId or time, the coroutine returns silently and
            // nothing is uploaded.
            val logId = event.resource?.logId ?: return@launch
            val time = event.resource?.time ?: return@launch
            val extra = mutableListOf<File>()
            // Only Zego and LiteAv logs since the event time are zipped, each with a 1 MiB
            // (1,048,576) argument.
            extra.addAll(LogManager.zipZegoLogsSince(time, 1024 * 1024L))
            extra.addAll(LogManager.zipLiteAvLogsSince(time, 1024 * 1024L))
            // The time was already checked for null above, so the "?: 0" fallback never applies
            // here.
            val uploadResult = feedback(extra, TimeRange(event.resource?.time ?: 0), UserProfileCache.getInstance().uid)
                ?: return@launch

            val deviceInfo = "Android ${Build.VERSION.RELEASE} ${Build.BRAND} ${Build.MODEL}"
            logger.info("[serverPullLog] device info is $deviceInfo url=${uploadResult.getObjectKey()}")
            // A null object key is sent as an empty string.
            val response = PullLogHttpConfig.api.uploadLog(logId, uploadResult.getObjectKey() ?: "", deviceInfo)
            // The outcome is only logged, and a failed report is not retried.
            if (response.isSuccessful) {
                logger.info("[serverPullLog] upload success")
            } else {
                logger.info("[serverPullLog] upload fail code=${response.code()} message=${response.message()}")
            }
        }
    }

    fun submitFeedback(
        content: String?, questionUtc: Long?, contact: String?, imgPath: String?,
    ) {
        getMainScope().launch {
            // This message is replaced only when the HTTP call succeeds and its body reports
            // isSuccess. An exception, a null upload result, a failed response or isSuccess false
            // all leave the network error message in place.
            var error = AppContext.applicationContext.resources.getString(R.string.network_error)
            try {
                val extra = mutableListOf<File>()
                // Unlike serverPullLog, these logs are zipped without a start time.
                extra.addAll(LogManager.zipZegoLogs(1024 * 1024L))
                extra.addAll(LogManager.zipLiteAvLogs(1024 * 1024L))
                // A null questionUtc gives TimeRange(0). Returning here still runs the finally
                // block, so the network error toast is shown.
                val uploadResult = feedback(extra, TimeRange(questionUtc ?: 0), UserProfileCache.getInstance().uid)
                    ?: return@launch

                val deviceInfo = "Android ${Build.VERSION.RELEASE} ${Build.BRAND} ${Build.MODEL}"
                logger.info("device info is $deviceInfo deviceId=${DeviceUtils.getDeviceId()}")
                val response = ApiClient.getCoroutinesService().feedback(
                    contact, content, deviceInfo, uploadResult.getObjectKey(), questionUtc,
                    1
                )
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.isSuccess == true) {
                        error = AppContext.applicationContext.resources.getString(R.string.feedback_success)
                    }
                }
            } finally {
                // Show the result on the main thread, even if the coroutine was cancelled
                withContext(NonCancellable) {
                    // The toast is switched to the main thread. Any exception from the try block
                    // still propagates after the toast is shown.
                    withContext(Dispatchers.Main) { ToastUtils2.show(error) }
                }
            }
        }
    }
}
