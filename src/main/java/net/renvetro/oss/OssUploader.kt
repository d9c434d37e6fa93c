/*
 * Builds one OSS client in the constructor, with fixed timeouts, concurrency and retries, and a
 * credentials provider chosen by whether a decoder is given. uploadObject wraps the caller's
 * progress callback in a ProgressListener, runs a blocking putObject, and converts the SDK result
 * into OssUploadResult with the key it used. Any exception comes back out as IOException. Calls
 * block until the upload ends, so they belong off the main thread.
 */
package net.renvetro.oss

import android.app.Application
import androidx.annotation.WorkerThread
import java.io.IOException
import okhttp3.OkHttpClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Uploads local files to OSS.
 */
class OssUploader(
    application: Application,
    stsUrl: String,
    decoder: TokenDecoder?,
    ossEndpoint: String,
    enableSdkLog: Boolean,
    okHttpClient: OkHttpClient?
) {
    private val client: OSSClient

    init {
        // Customize the configuration.
        val conf = ClientConfiguration().apply {
            // Values are in milliseconds, so 15 * 1000 gives 15000 ms.
            connectionTimeout = 15 * 1000 // connection timeout, 15 seconds
            socketTimeout = 15 * 1000 // socket timeout, 15 seconds
            maxConcurrentRequest = 5 // max concurrent requests
            maxErrorRetry = 2 // retry count
        }

        // Use the decoder if provided.
        val credentialsProvider = if (decoder != null) {
            // With a decoder, tokens come from a POST to stsUrl and are parsed by that decoder; a
            // null okHttpClient makes the provider build its own client.
            StsCredentialsProvider(stsUrl, decoder, okHttpClient)
        } else {
            OSSAuthCredentialsProvider(stsUrl)
        }

        client = OSSClient(
            application,
            ossEndpoint,
            credentialsProvider,
            conf
        )

        if (enableSdkLog) {
            // This is a static SDK call, so it is not limited to this client.
            OSSLog.enableLog()
        }
    }

    @WorkerThread
    @Throws(ClientException::class, ServiceException::class)
    private fun putObject(
        localFilePath: String,
        bucket: String,
        uploadKey: String,
        progressCallback: OSSProgressCallback<PutObjectRequest>
    ): PutObjectResult? {
        val put = PutObjectRequest(bucket, uploadKey, localFilePath)
        // Asks the SDK to check the uploaded data with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES)
        // Set the progress callback.
        put.progressCallback = progressCallback
        return client.putObject(put) // Synchronously wait for the result.
    }

    @WorkerThread
    @Throws(IOException::class)
    fun uploadObject(
        uploadKey: String,
        localFilePath: String,
        bucket: String,
        progressCallback: ((String, Long, Long, Int) -> Unit)?,
    ): OssUploadResult? {
        ossLogger.info("uploadObject $uploadKey $localFilePath $bucket")

        val listener = ProgressListener<Any>(progressCallback)
        try {
            // A null put result gives a null return rather than an exception.
            val result = putObject(localFilePath, bucket, uploadKey, listener)?.convertToUploadResult(uploadKey)
            ossLogger.info("uploadObject result:$result")
            return result
        } catch (e: Exception) {
            ossLogger.error("uploadObject error uploadKey:$uploadKey localFilePath:$localFilePath", e)
            // SDK client and service errors and converter failures all leave as IOException, the
            // only declared type.
            throw IOException(e)
        }
    }
}
