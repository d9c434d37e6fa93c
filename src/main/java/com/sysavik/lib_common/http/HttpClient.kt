package com.sysavik.lib_common.http

import com.sysavik.lib_common.util.CheckUrlHelper
import okhttp3.Interceptor
import okhttp3.Response

/** Interceptor of the app's API clients: hands each request's URL to [CheckUrlHelper.checkUrl]. */
class HttpClient : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        CheckUrlHelper.checkUrl(request.url.toString())
        return chain.proceed(request)
    }
}
