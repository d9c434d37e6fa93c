package com.sysavik.module_av.multilink

/**
 * Bus interface (BusRegistry): the link-mic entry of the room was opened (routes showme://live_anchor_link
 * and showme://live_audience_link); the room's multi-link plugin shows its link UI.
 */
interface LinkMicEntryListener {
    fun openLinkMic()
}
