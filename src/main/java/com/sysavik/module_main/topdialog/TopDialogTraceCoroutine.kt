/*
 * Reports a pendant click by building a string map, serialising it with fastjson and passing it
 * with the event name to the trace service.
 */
package com.sysavik.module_main.topdialog

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.CoroutineScope
import router.RouterHolder

/**
 * 挂件点击数据上报
 */
internal class TopDialogTraceCoroutine(
    private val anchorId: String?,
    private val eventName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = mutableMapOf<String, String>()

        // The user id is included only when the profile cache reports a login.
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userId = UserProfileCache.getInstance().uid
            params["accessor_id"] = userId
        }
        // A null or empty anchor id is omitted; a guest click without an anchor sends "{}".
        if (!anchorId.isNullOrEmpty()) {
            params["anchor_id"] = anchorId
        }
        // The trace service is looked up through the router on every call.
        val trace = RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        trace.tracePendantClick(eventName,JSON.toJSONString(params))
    }
}
