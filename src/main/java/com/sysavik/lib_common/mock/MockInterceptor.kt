/*
 * Reroutes selected requests to a mock server in debug builds. For each request it removes every
 * slash from the URL path and asks MockApiRegistry whether that path is registered and switched
 * on. If so, it rewrites scheme, host, port and path from the mock_url config value before passing
 * the request down the chain; otherwise the request proceeds unchanged.
 */
package com.sysavik.lib_common.mock

import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.DebugUtil
import logging.Logger2
import logging.LoggerFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor : Interceptor {
    private val logger: Logger2 = LoggerFactory.getLogger("MockInterceptor")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        val isDebug = !DebugUtil.isRelease()
        if (!isDebug) {
            return chain.proceed(request)
        }

        val encodedPath = request.url.encodedPath
        val mockApiRegistry = MockApiRegistry.instance

        // Example: /user/login becomes userlogin, and that same slash-free form is used for both
        // the lookup and the enabled check.
        val findMockApi = mockApiRegistry.findMockApi(encodedPath.replace("/",""))
        val mockEnabled = if (findMockApi==null) false else mockApiRegistry.isMockEnabled(encodedPath.replace("/",""))
        if (!mockEnabled) {
            return chain.proceed(request)
        }

        logger.info("当前为需要mock的api")
        logger.info("原api：${encodedPath}")
        val mockurl = AppConfig.instance.getString("mock_url");
        // If mock_url does not parse as an HTTP URL, the original request proceeds without
        // mocking.
        val baseURL = mockurl.toHttpUrlOrNull() ?:let {
            logger.info("找不到mock地址，放弃Mock")
            return chain.proceed(request)
        }
        val builder = request.newBuilder()

        // Query, headers and body of the original request are kept. The new path is the base path
        // plus the slash-free path with no separator added, so /mock/ plus userlogin gives
        // /mock/userlogin.
        val url = request.url.newBuilder()
            .scheme(baseURL.scheme)
            .host(baseURL.host)
            .port(baseURL.port)
            .encodedPath(baseURL.encodedPath+encodedPath.replace("/",""))
            .build()
        logger.info("mock后的api：${url.encodedPath}")

        return chain.proceed(builder.url(url).build())
    }

}
