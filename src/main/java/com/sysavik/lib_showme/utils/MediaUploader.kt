/*
 * Uploads local files to an object storage bucket and returns the stored object key. The bucket
 * name, and so the STS token URL, is chosen once by whether the build is a release. One shared
 * OssUploader is built from the app context, that URL, the token decoder, the endpoint, the test
 * flag and an HTTP client that adds the common headers to every request. Both upload methods check
 * the file, build a random key under a folder prefix and hand it to that uploader. They return
 * null when the file is not a regular file or the uploader gives no result.
 */
package com.sysavik.lib_showme.utils

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.util.AppConfig
import net.renvetro.oss.OSSToken
import net.renvetro.oss.OssUploader
import net.renvetro.oss.TokenDecoder
import net.renvetro.oss.OssUploadResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import logging.LoggerFactory
import activity.AppContext
import app.video.ApiClient
import java.io.File
import java.io.IOException

/**
 * 媒体资源上传服务（使用 OSS）
 */
object MediaUploader {
    private val LOGGER = LoggerFactory.getLogger("MediaUploadService")

    // oss 相关配置
    private val BUCKET_NAME = if (AppConfig.isRelease()) "showme-live" else "showmetest-oss"
    private val STS_TOKEN_URL = ApiConfig.BASE_URL +
            "system-service/oss/getStsToken?bucketName=$BUCKET_NAME"

    // 每个请求附加公共请求头
    private val HTTP_CLIENT: OkHttpClient = HttpManager.getInstance().client.newBuilder()
        .addInterceptor(Interceptor { block ->
            val request = block.request().newBuilder().run {
                // header() replaces any existing value of the same name, so these common headers
                // override ones set earlier on the request.
                ApiClient.getCommonHeaders().forEach {
                    header(it.key, it.value)
                }
                build()
            }
            block.proceed(request)
        })
        .build()
    private val appContext = AppContext.getInstance()
    private val tokenDecoder = object : TokenDecoder {
        // Only code 0 yields a token, and a missing code reads as 0. The throw for a non-zero code
        // sits inside the try, so it is caught and wrapped again. Every failure, including a
        // missing detail object, therefore surfaces as a RuntimeException "sts decode error" whose
        // cause carries the detail.
        override fun decode(response: String): OSSToken {
            try {
                val result = JSONObject(response)
                val code: Int = result.optInt("code")
                if (code == 0) {
                    val detail = result.optJSONObject("detail")
                    return OSSToken(
                        detail.optString("accessKeyId"),
                        detail.optString("accessKeySecret"),
                        detail.optString("securityToken"),
                        detail.optString("expiration")
                    )
                }
                throw RuntimeException("sts return code error: $code")
            } catch (e: Exception) {
                throw RuntimeException("sts decode error", e)
            }
        }
    }
    private val endPoint = ApiConfig.OssConfig.OSS_END_POINT
    private val isTestEnv = !AppConfig.isRelease()
    private val OSS_CLIENT: OssUploader = OssUploader(
        appContext,
        STS_TOKEN_URL,
        tokenDecoder,
        endPoint,
        isTestEnv,
        HTTP_CLIENT
    )

    private fun buildObjectKey(file: File): String {
        // Random UUID under the square folder, keeping only the last extension: photo.jpg gives
        // square/<uuid>.jpg, archive.tar.gz gives square/<uuid>.gz, and a name without a dot gets
        // no suffix.
        return "square/${java.util.UUID.randomUUID()}${if (file.extension.isEmpty()) "" else ".${file.extension}"}"
    }

    private fun buildObjectKey(file: File, catalogue: String): String {
        // Same scheme with the caller's catalogue as the folder, e.g. catalogue avatar and a.png
        // give avatar/<uuid>.png.
        return "$catalogue/${java.util.UUID.randomUUID()}${if (file.extension.isEmpty()) "" else ".${file.extension}"}"
    }

    // 上传文件到oss
    @Throws(IOException::class)
    fun uploadFile(file: File): String? {
        return if (file.isFile && file.exists()) {
            val objectKey: String = buildObjectKey(file)
            val uploadResult: OssUploadResult? = OSS_CLIENT.uploadObject(
                objectKey,
                file.absolutePath,
                BUCKET_NAME,
                null
            )
            if (uploadResult != null) {
                // The key reported by the uploader is returned, not the locally built objectKey.
                uploadResult.getObjectKey()
            } else {
                null
            }
        } else {
            null
        }
    }

    //上传文件到OSS的指定文件夹
    fun uploadFileToCatalogue(file: File, catalogue: String): String? {
        return if (file.isFile && file.exists()) {
            val objectKey: String = buildObjectKey(file, catalogue)
            val uploadResult: OssUploadResult? = OSS_CLIENT.uploadObject(
                objectKey,
                file.absolutePath,
                BUCKET_NAME,
                null
            )
            if (uploadResult != null) {
                uploadResult.getObjectKey()
            } else {
                null
            }
        } else {
            null
        }
    }

}
