/*
 * An adapter that forwards each map-and-size update unchanged to a LinkMicSizeHandler, so the
 * handler can be passed where a plain function is expected.
 */
package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo
import handler.LinkMicSizeHandler

internal class SytaToSizeListener(
    private val receiver: LinkMicSizeHandler,
) : (Map<String, SytaToInfo>, Int) -> Unit {
    override fun invoke(map: Map<String, SytaToInfo>, size: Int) {
        receiver.onSytaToSizeChange(map, size)
    }
}
