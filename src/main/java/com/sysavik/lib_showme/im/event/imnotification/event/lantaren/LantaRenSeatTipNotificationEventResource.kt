/*
 * Seat-tip payload: an operation, plus an optional private map key and sequence number.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class LantaRenSeatTipNotificationEventResource(
    var operation: String?,
    var privateMapKey: String? = null,
    var seq: Int? = null
) {
    /**
     * Known operation values; the operation field itself accepts any string.
     */
    companion object {
        const val UP = "Up"
        const val DOWN = "Down"
        const val MUTE = "Mute"
        const val UNMUTE = "Unmute"
    }
}
