/*
 * In debuggable builds only, checks whether a URL's host contains "test", ignoring case. If it
 * does, it sends a trace event with the URL and the simple class names of the top activity, the
 * top fragment and the top in-stack fragment. Exceptions from parsing or tracing are logged and
 * swallowed, so callers of checkUrl do not see them. The HTTP client is created lazily on first
 * access, and the check does not use it.
 */
package com.sysavik.lib_common.util

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.sysavik.lib_common.http.HttpClient
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import java.net.URI
import logging.Logger2
import logging.LoggerFactory

object CheckUrlHelper {
    private val LOGGER: Logger2 = LoggerFactory.getLogger("CheckUrlLog")

    /** HTTP 客户端实例，延迟初始化。 */
    val apiClient: HttpClient by lazy {
        HttpClient()
    }

    private fun traceTopComponents(url: String) {
        // The cast expects an AppCompatActivity on top; any other activity type throws
        // ClassCastException, which checkUrl catches and logs.
        val topActivity = ActivityUtils.getTopActivity() as AppCompatActivity?
        val topFragment = if (topActivity != null) FragmentUtils.getTop(topActivity.supportFragmentManager) else null
        val topStackFragment = if (topActivity != null) FragmentUtils.getTopInStack(topActivity.supportFragmentManager) else null
        val map = hashMapOf<TraceEventField, String>()
        map[TraceEventField.checkUrl] = url
        // Missing components are recorded as empty strings rather than left out, so every event
        // carries all four fields.
        map[TraceEventField.topActivity] = topActivity?.javaClass?.simpleName.orEmpty()
        map[TraceEventField.topFragment] = topFragment?.javaClass?.simpleName.orEmpty()
        map[TraceEventField.topStackFragment] = topStackFragment?.javaClass?.simpleName.orEmpty()
        TraceManager.getInstance().trace(TraceEvent.CheckUrl, map)
    }

    fun checkUrl(url: String?) {
        try {
            if (url.isNullOrEmpty()) {
                return
            }
            if (AppConfig.isDebuggable()) {
                // URI throws on malformed input, which the catch below handles. A URL without a
                // host yields null and so no trace; a host containing "Test" still matches because
                // case is ignored.
                val needTrace = URI(url).host?.contains("test", true) == true
                if (needTrace) {
                    traceTopComponents(url)
                }
            }
        } catch (e: Exception) {
            LOGGER.info("checkUrl", e)
        }
    }
}
