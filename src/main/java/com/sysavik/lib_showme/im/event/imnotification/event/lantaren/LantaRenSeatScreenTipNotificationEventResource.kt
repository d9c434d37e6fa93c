/*
 * Payload of a seat screen tip. operation holds one of the companion constants and selects the
 * rendered message. userId and nickname are read only for Down.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class LantaRenSeatScreenTipNotificationEventResource(
    var operation: String?,
    var adminId: String?,
    var adminName: String?,
    var seq: Int?,
    var userId: String?,
    var nickname: String?
) {
    companion object{
        const val MUTE = "Mute"
        const val LOCK = "Lock"
        const val UNMUTE = "Unmute"
        const val DOWN_MIC = "Down"
    }
}
