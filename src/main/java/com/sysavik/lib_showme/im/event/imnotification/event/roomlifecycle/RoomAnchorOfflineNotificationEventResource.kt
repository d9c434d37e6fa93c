/*
 * Holds the anchor id and live code of an anchor-offline room event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle

data class RoomAnchorOfflineNotificationEventResource(
    var anchorId: String? = null,
    var liveCode: String? = null
)
