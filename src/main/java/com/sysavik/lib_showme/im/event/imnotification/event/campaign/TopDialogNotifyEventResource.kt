/*
 * Holds the fields of a top-dialog notification: user and anchor ids, anchor name, jump, avatar
 * and background URLs, and title and content maps.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class TopDialogNotifyEventResource : CommonRoomResource() {
    var userId: String? = null
    var anchorId: String? = null
    var anchorName: String? = null
    var jumpUrl: String? = null
    var avatarUrl: String? = null
    var backgroundUrl: String? = null
    var title: Map<String, String>? = null
    var content: Map<String, String>? = null
}
