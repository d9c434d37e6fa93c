/*
 * Logs each request and response, including plain-text bodies, and reports the call's outcome to
 * TraceHttpHelper. intercept logs the request line and body, times chain.proceed, logs the status
 * line, and then picks the traces to emit. Failures, codes outside 200..300, bodyless, binary and
 * zero-length responses are traced with null status and code. Readable bodies go through
 * logTraceResponse, which parses them as HttpCodeRaw to trace the body's own status, code and msg.
 * One response can be traced twice, for example a 404 with a JSON body.
 */
package com.sysavik.lib_common.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.sysavik.lib_common.bean.response.HttpCodeRaw
import com.sysavik.lib_common.service.traceservice.TraceHttpHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import log.Logger
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class HttpLogInterceptor(private val logger: HttpLogger = HttpLogger.defaultLogger) : Interceptor {

    companion object {
        private val UTF_8 = Charset.forName("UTF-8")

        /**
         * True when Content-Encoding is present and is not identity, for example gzip. Such bodies
         * are compressed bytes and are not logged.
         */
        private fun isEncodedBody(headers: Headers) = headers["Content-Encoding"].let {
            it != null && !it.equals("identity", ignoreCase = true)
        }

        /**
         * Copies at most the first 64 bytes and decodes up to 16 code points. Any ISO control
         * character other than whitespace marks the buffer as binary. An empty buffer counts as
         * plain text, and the original buffer is never consumed.
         */
        fun isPlaintextBuffer(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                val byteCount = if (buffer.size < 64) buffer.size else 64
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }
    }

    /**
     * The HttpCodeRaw adapter is built once per interceptor through Kotlin reflection and reused
     * for every response.
     */
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val httpCodeAdapter: JsonAdapter<HttpCodeRaw> = moshi.adapter(HttpCodeRaw::class.java)

    fun getUrlWithoutQuery(request: Request?): String {
        if (request == null) return ""
        return try {
            val path = request.url.encodedPath
            val scheme = request.url.scheme
            val host = request.url.host
            val port = request.url.port
            "$scheme://$host${if (port == 80 || port == 443) "" else ":${request.url.port}"}$path"
        } catch (e: Exception) {
            Logger.error("HttpLogInterceptor", "getUrlWithoutQuery error:", e)
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val hasRequestBody = requestBody != null

        chain.connection()
        //请求行
        var requestStartMessage = "--> ${request.method} ${request.url}"
        if (hasRequestBody) {
            // contentLength() is -1 when the length is unknown, so the line then reads "(-1-byte
            // body)".
            requestStartMessage += " (${requestBody!!.contentLength()}-byte body)"
        }
        logger.log(requestStartMessage)

        if (hasRequestBody) {
            if (requestBody!!.contentType() != null) {
                logger.log("Content-Type: ${requestBody.contentType()}")
            }
            if (requestBody.contentLength() != -1L) {
                logger.log("Content-Length: ${requestBody.contentLength()}")
            }
        }

        if (!hasRequestBody) {
            logger.log("--> END ${request.method}")
        } else if (isEncodedBody(request.headers)) {
            logger.log("--> END ${request.method} (encoded body omitted)")
        } else {
            // The body is written into a separate buffer just for logging; the request itself is
            // sent later by chain.proceed.
            val buffer = Buffer()
            requestBody!!.writeTo(buffer)

            // The charset defaults to UTF-8 and is replaced by the Content-Type charset parameter
            // when one is present.
            var charset: Charset? = UTF_8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF_8)
            }

            if (isPlaintextBuffer(buffer)) {
                logger.log(buffer.readString(charset!!))
                logger.log("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
            } else {
                logger.log(
                    "--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)"
                )
            }
        }

        val startNs = System.nanoTime()
        val response: Response
        try {
            // A failed call is traced with code 0, the exception message and the elapsed time,
            // then rethrown so the caller still sees the failure.
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED ${request.url}: $e")
            val failedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            TraceHttpHelper.traceResponse(
                0,
                null,
                null,
                e.message,
                getUrlWithoutQuery(request),
                failedMs,
                null,
                null
            )
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body
        val contentLength = responseBody?.contentLength() ?: -1L
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

        //response到这里已经走完了
        logger.log(
            "<-- ${response.code} ${response.message} ${response.request.url} " +
                    "(${tookMs}ms size=$bodySize) ${response.protocol}"
        )

        val contentEncoding = response.header("Content-Encoding")
        // Codes outside 200 through 300 inclusive are traced with the reason phrase. Execution
        // continues, so the body branches below may trace the same response again.
        if (response.code !in 200..300) {
            TraceHttpHelper.traceResponse(
                response.code,
                null,
                null,
                response.message,
                getUrlWithoutQuery(request),
                tookMs,
                response.protocol.toString(),
                contentEncoding
            )
        }

        // Responses that cannot have a body are traced with the message "empty body".
        if (!response.promisesBody()) {
            TraceHttpHelper.traceResponse(
                response.code,
                null,
                null,
                "empty body",
                getUrlWithoutQuery(request),
                tookMs,
                response.protocol.toString(),
                contentEncoding
            )
            logger.log("<-- END HTTP")
        } else if (isEncodedBody(response.headers)) {
            logger.log("<-- END HTTP (encoded body omitted)")
        } else if (responseBody != null) {
            val source = responseBody.source()
            // Pulls the whole body into the source's buffer without consuming it. The caller can
            // still read every byte, and buffer.size becomes the full body size.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            var charset: Charset? = UTF_8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF_8)
            }

            // A binary body returns early with a trace carrying no message.
            if (!isPlaintextBuffer(buffer)) {
                logger.log("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
                TraceHttpHelper.traceResponse(
                    response.code,
                    null,
                    null,
                    null,
                    getUrlWithoutQuery(request),
                    tookMs,
                    response.protocol.toString(),
                    contentEncoding
                )
                return response
            }

            // A declared length of 0 skips parsing. An unknown length (-1) still reaches
            // logTraceResponse.
            if (contentLength != 0L) {
                // 读取缓冲的拷贝，不影响 response 的原始流
                val content = buffer.clone().readString(charset!!)
                logTraceResponse(
                    response.code,
                    content,
                    getUrlWithoutQuery(request),
                    tookMs,
                    response.protocol.toString(),
                    contentEncoding
                )
                logger.log(content)
            } else {
                TraceHttpHelper.traceResponse(
                    response.code,
                    null,
                    null,
                    null,
                    getUrlWithoutQuery(request),
                    tookMs,
                    response.protocol.toString(),
                    contentEncoding
                )
            }
            // buffer.size is the complete decoded body size, because the whole body was requested
            // above.
            logger.log("<-- END HTTP (${buffer.size}-byte body)")
        }
        return response
    }

    /**
     * Parses only bodies containing "{". Any parse failure is still traced with null status and
     * code; failures of type JsonDataException are traced without an error log.
     */
    fun logTraceResponse(
        code: Int,
        content: String,
        urlWithoutQuery: String,
        tookMs: Long,
        protocol: String?,
        contentEncoding: String?
    ) {
        // A body with no "{" produces no trace at all from this method.
        if (content.contains("{")) {
            try {
                val start = System.currentTimeMillis()
                // A body such as [{}] contains "{" but is not an object, so the adapter throws
                // JsonDataException and the catch traces nulls. A null result skips tracing.
                val t = httpCodeAdapter.fromJson(content)
                logger.log("ConvertTime: ${System.currentTimeMillis() - start}ms")
                t?.run {
                    TraceHttpHelper.traceResponse(
                        code,
                        status,
                        this@run.code,
                        msg,
                        urlWithoutQuery,
                        tookMs,
                        protocol,
                        contentEncoding
                    )
                }
            } catch (e: Exception) {
                if (e !is JsonDataException) Logger.error(
                    "HttpLogInterceptor",
                    "traceResponse error:",
                    e
                )
                TraceHttpHelper.traceResponse(
                    code,
                    null,
                    null,
                    null,
                    urlWithoutQuery,
                    tookMs,
                    protocol,
                    contentEncoding
                )
            }
        }
    }
}
