/*
 * Passes only the resource of room-info update events to the ILantaRenRoomInfoUpdateNotify from
 * BusRegistry.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry

import log.Logger

internal class LantaRenRoomInfoUpdateEventHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is LantaRenRoomInfoUpdateEvent) return
        // Events without a resource are dropped before logging, so subscribers never get null.
        val res = event.resource ?: return
        Logger.d("LantaRenRoomInfoUpdateEvent", "receive LantaRen event subType=RoomInfo")
        BusRegistry.create(ILantaRenRoomInfoUpdateNotify::class.java)
            .onLantaRenRoomInfoUpdateNotify(res)

    }

}
