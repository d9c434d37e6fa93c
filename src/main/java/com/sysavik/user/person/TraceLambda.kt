package com.sysavik.user.person

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import kotlinx.coroutines.CoroutineScope
import router.RouterHolder

/**
 * Reports a pendant click event with its parameters to the trace service.
 */
class TraceLambda(private val eventName: String, private val params: Map<String, String?>) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is unused; the service is looked up on every call rather than cached,
     * and the params map is serialized to a JSON string.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val service = RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        service.tracePendantClick(eventName ,JSON.toJSONString(params))
    }
}
