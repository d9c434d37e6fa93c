package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo
import handler.LinkMicSizeHandler

internal class SytaToSizeListenerRef(
    private val receiver: LinkMicSizeHandler,
) : (Map<String, SytaToInfo>, Int) -> Unit {
    /**
     * Same forwarding as SytaToSizeListener, written as an expression body.
     */
    override fun invoke(map: Map<String, SytaToInfo>, size: Int) =
        receiver.onSytaToSizeChange(map, size)
}
