package net.renvetro.oss

import android.app.Application
import androidx.annotation.WorkerThread
import java.io.IOException
import okhttp3.OkHttpClient
import y.m_2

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
    private val client: r.d

    init {
        // Customize the configuration.
        val conf = r.a_2().apply {
            // Both timeouts are in milliseconds.
            p(15 * 1000) // connection timeout, 15 seconds
            s(15 * 1000) // socket timeout, 15 seconds
            q(5) // max concurrent requests
            r(2) // retry count
        }

        // Use the decoder if provided.
        val credentialsProvider = if (decoder != null) {
            StsCredentialsProvider(stsUrl, decoder, okHttpClient)
        } else {
            u.b_2(stsUrl)
        }

        client = r.d(
            application,
            ossEndpoint,
            credentialsProvider,
            conf
        )

        if (enableSdkLog) {
            // Enabled only on request, since the SDK log is otherwise silent.
            t.d.a()
        }
    }

    @WorkerThread
    @Throws(r.b_2::class, r.f_2::class)
    private fun putObject(
        localFilePath: String,
        bucket: String,
        uploadKey: String,
        progressCallback: s.b_2<m_2>
    ): y.d? {
        val put = m_2(bucket, uploadKey, localFilePath)
        put.c(y.i_2.a_2.YES)
        // Set the progress callback.
        put.q(progressCallback)
        // Blocks the calling thread, hence the WorkerThread annotation.
        return client.a(put) // Synchronously wait for the result.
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
            // A null result from putObject yields null rather than an exception.
            val result = putObject(localFilePath, bucket, uploadKey, listener)?.convertToUploadResult()
            ossLogger.info("uploadObject result:$result")
            return result
        } catch (e: Exception) {
            ossLogger.error("uploadObject error uploadKey:$uploadKey localFilePath:$localFilePath", e)
            // Every failure is rethrown as IOException, so callers catch only that.
            throw IOException(e)
        }
    }
}
