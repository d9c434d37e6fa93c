/*
 * Configures the live room route for a cover tap. It always sets the entry way and entry point. It
 * marks the route as from recommend with the item id only when both showCaseLiveId and itemId are
 * non-empty.
 */
package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_showme.service.liveroom.LiveRoomRouteBuilder

internal class LiveRoomEntryAction(
    private val entryPoint: String,
    private val item: Item
) : (LiveRoomRouteBuilder) -> Unit {
    override fun invoke(it: LiveRoomRouteBuilder) {
        it.withEntryWay("点击直播间封面")
            .withEntryPoint(entryPoint)
        val showCaseLiveId = item.liveShowEntity?.showCaseLiveId
        if (!showCaseLiveId.isNullOrEmpty()) {
            val itemId = item.liveShowEntity?.itemId
            if (!itemId.isNullOrEmpty()) {
                it.withLiveRoomFrom("recommend")
                it.withLiveRoomItemId(itemId)
            }
        }
    }
}
