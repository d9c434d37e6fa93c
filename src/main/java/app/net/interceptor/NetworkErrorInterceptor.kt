/*
 * Catches any failure while a request proceeds down the OkHttp chain and logs it with the request
 * URL. The failure is returned to the caller as a built response rather than a thrown exception.
 */
package app.net.interceptor

import log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 网络错误拦截器：捕获请求过程中抛出的异常，
 * 并将错误信息包装成一个 code 为 412 的 Response 对象返回。
 */
class NetworkErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        return try {
            chain.proceed(originalRequest)
        } catch (t: Throwable) {
            Logger.log("LoggerHttp", "catch error[url=${originalRequest.url}]", t)
            // Because Throwable is caught, Errors as well as IOExceptions end up here; the body is
            // empty with no media type.
            Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(412)
                .message("NetWork Error(${t.message})")
                .body(ResponseBody.create(null, ""))
                .build()
        }
    }
}
