/*
 * Copies the link type carried by a list event onto a float window state when invoked as a
 * state-update function.
 */
package com.sysavik.module_av.multilink

import app.sytato2.SytaToListItem

internal class ApplyEventLinkType(
    private val event: SytaToListItem.UIData,
) : (StreamerMultiLinkPlugin.FloatWindowState) -> Unit {
    override fun invoke(state: StreamerMultiLinkPlugin.FloatWindowState) {
        // The !! throws NullPointerException if the event has no link type.
        state.type = event.linkType!!
    }
}
