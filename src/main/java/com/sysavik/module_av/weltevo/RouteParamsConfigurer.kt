/*
 * Applies optional live-room route parameters to a builder when invoked with it, setting each one
 * only if its string is non-empty.
 */
package com.sysavik.module_av.weltevo

import com.sysavik.lib_showme.service.liveroom.LiveRoomRouteBuilder

class RouteParamsConfigurer(
    private val entryWay: String?,
    private val from: String?,
    private val subRoute: String?,
    private val entryPoint: String?
) : (LiveRoomRouteBuilder) -> Unit {
    override fun invoke(builder: LiveRoomRouteBuilder) {
        // entryPoint is attached only together with a non-empty entryWay, and it may itself be
        // null.
        if (!entryWay.isNullOrEmpty()) {
            builder.withEntryWay(entryWay).withEntryPoint(entryPoint)
        }
        if (!from.isNullOrEmpty()) {
            builder.withLiveRoomFrom(from)
        }
        if (!subRoute.isNullOrEmpty()) {
            builder.withSubRoute(subRoute)
        }
    }
}
