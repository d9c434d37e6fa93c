package net.renvetro.oss

import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 从server请求sts，并使用自定义的解码器来解析形成[u.f_2].
 */
class StsCredentialsProvider(private val stsUrl: String, private var decoder: TokenDecoder, private var okHttpClient: OkHttpClient?) :
    u.e() {

    /**
     * A null client gets a default with 10 second read and write timeouts, so the null check in
     * a() is not reached after construction.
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
     * r.b_2 wrapping the cause.
     */
    @Throws(r.b_2::class)
    override fun a(): u.f_2 {
        val requestClient: OkHttpClient? = okHttpClient
        if (null == requestClient) {
            throw r.b_2("okHttpClient null")
        }
        // The POST carries an empty form body; stsUrl alone selects the token.
        val body = FormBody.Builder().build()
        val request: Request = Request.Builder().url(stsUrl).post(body).build()
        return try {
            val responseBody = requestClient.newCall(request).execute().body
            // A null body becomes r.b_2("body null"), which the catch below wraps once more.
            val tokenRawData = responseBody?.string() ?: throw r.b_2("body null")
            // The response carries temporary keys, so only its length is logged.
            decodeLogger.debug("get token response, length:${tokenRawData.length}")
            val ossToken = decoder.decode(tokenRawData)

            // If failed to parse token in OSS format
            ossToken.toCredentials() ?: throw r.b_2("decode error")
        } catch (e: Exception) {
            throw r.b_2(e)
        }
    }
}
