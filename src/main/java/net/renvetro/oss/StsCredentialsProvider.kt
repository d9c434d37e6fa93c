package net.renvetro.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 从server请求sts，并使用自定义的解码器来解析形成[OSSFederationToken].
 */
class StsCredentialsProvider(private val stsUrl: String, private var decoder: TokenDecoder, private var okHttpClient: OkHttpClient?) :
    OSSFederationCredentialProvider() {

    /**
     * A null client gets a default with 10 second read and write timeouts, so the null check in
     * getFederationToken() is not reached after construction.
     */
    init {
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    /**
     * Every failure, including a missing body or an exception from the decoder, is rethrown as
     * ClientException wrapping the cause.
     */
    @Throws(ClientException::class)
    override fun getFederationToken(): OSSFederationToken {
        val requestClient: OkHttpClient? = okHttpClient
        if (null == requestClient) {
            throw ClientException("okHttpClient null")
        }
        // The POST carries an empty form body; stsUrl alone selects the token.
        val body = FormBody.Builder().build()
        val request: Request = Request.Builder().url(stsUrl).post(body).build()
        return try {
            val responseBody = requestClient.newCall(request).execute().body
            // A null body becomes ClientException("body null"), which the catch below wraps once more.
            val tokenRawData = responseBody?.string() ?: throw ClientException("body null")
            // The response carries temporary keys, so only its length is logged.
            decodeLogger.debug("get token response, length:${tokenRawData.length}")
            val ossToken = decoder.decode(tokenRawData)

            // If failed to parse token in OSS format
            ossToken.toCredentials() ?: throw ClientException("decode error")
        } catch (e: Exception) {
            throw ClientException(e)
        }
    }
}
