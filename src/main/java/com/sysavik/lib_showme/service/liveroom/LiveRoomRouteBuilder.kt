/*
 * Wraps an ARouter postcard and adds live room extras through chained calls. Each call writes one
 * fixed key and returns the same builder, so calls can be strung together and the finished
 * postcard read back from pc afterwards.
 */
package com.sysavik.lib_showme.service.liveroom

import com.alibaba.android.arouter.facade.Postcard

/**
 * Fluent builder that puts live room routing extras onto a [Postcard].
 */
class LiveRoomRouteBuilder(pc: Postcard) {

    /**
     * Each method replaces pc with the postcard returned by the extra call, so reading pc after
     * the chain gives the postcard that carries every added extra.
     */
    var pc: Postcard = pc
        private set

    fun enableForeground(): LiveRoomRouteBuilder {
        pc = pc.withBoolean("live_room_fore", true)
        return this
    }

    /**
     * Only ever writes true, so a route that skips this call simply carries no such flag.
     */
    fun enableMyLantaRen(): LiveRoomRouteBuilder {
        pc = pc.withBoolean("live_room_myvoiceroom", true)
        return this
    }


    /**
     * The string methods pass a null argument straight to withString unchanged.
     */
    fun withEntryWay(entryWay: String?): LiveRoomRouteBuilder {
        pc = pc.withString("entry_way", entryWay)
        return this
    }

    fun withEntryPoint(entryPoint: String?): LiveRoomRouteBuilder {
        pc = pc.withString("entry_point", entryPoint)
        return this
    }

    fun withLiveRoomItemId(itemId: String?): LiveRoomRouteBuilder {
        pc = pc.withString("live_room_itemId", itemId)
        return this
    }

    fun withLiveRoomFrom(from: String?): LiveRoomRouteBuilder {
        pc = pc.withString("live_room_from", from)
        return this
    }

    fun withSubRoute(route: String?): LiveRoomRouteBuilder {
        pc = pc.withString("sub_route", route)
        return this
    }
}
