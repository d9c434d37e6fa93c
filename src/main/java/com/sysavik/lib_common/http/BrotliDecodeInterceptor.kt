/*
 * Asks for br,gzip on requests that set no Accept-Encoding, logs the request and response headers
 * at debug level, and wraps a brotli or gzip response body in a decoder. Requests that already set
 * Accept-Encoding go down the chain unchanged, and their responses come back as received.
 */
package com.sysavik.lib_common.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

/**
 * 未指定 Accept-Encoding 的请求声明支持 br,gzip，并对 brotli/gzip 响应体进行解压缩
 */
class BrotliDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Only requests without their own Accept-Encoding are rewritten and decoded. Otherwise the
        // response is returned exactly as the chain produced it.
        val response = if (originalRequest.header("Accept-Encoding") == null) {
            val request: Request =
                originalRequest.newBuilder().header("Accept-Encoding", "br,gzip").build()
            getLogger3().run {
                if (this.isDebugEnabled()) {
                    this.debug("--> HEADER~ ${request.headers.formatHeaders()}")
                }
            }
            // The rewritten request is sent, so later interceptors and the server see br,gzip.
            val rawResponse = chain.proceed(request)
            getLogger3().run {
                if (this.isDebugEnabled()) {
                    this.debug("<-- HEADER~ ${rawResponse.headers.formatHeaders()}")
                }
            }
            decompressBody(rawResponse)
        } else {
            chain.proceed(originalRequest)
        }
        return response
    }

    private fun decompressBody(response: Response): Response {
        // Responses that cannot carry a body are returned unchanged.
        if (!response.promisesBody()) {
            return response
        }

        val body = response.body ?: return response
        // A missing Content-Encoding leaves the body as is. A list value such as "gzip, br"
        // matches neither branch, so that response is returned still encoded.
        val encoding = response.header("Content-Encoding") ?: return response

        val source = when {
            encoding.equals("br", ignoreCase = true) -> {
                // Brotli decoding
                body.source()
                    .let { src: BufferedSource ->
                        val brotliStream = BrotliInputStream(src.inputStream())
                        brotliStream.source().buffer()
                    }
            }

            encoding.equals("gzip", ignoreCase = true) -> {
                // GZIP decoding
                val gzipStream = GzipSource(body.source())
                gzipStream.buffer()
            }

            else -> return response  // Unsupported encoding
        }

        // Decoding happens lazily as the consumer reads. Content-Length is removed and -1 is
        // passed because the decoded size is unknown until the stream is read; Content-Type is
        // kept.
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")  // Remove because actual length changed
            .body(source.asResponseBody(body.contentType(), -1L))  // Update the body
            .build()
    }
}
