/*
 * Mutable holder for the add-friend payload: sender, message identifiers, content, type and
 * status; numbers default to 0.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import androidx.annotation.Keep

@Keep
class ResourceAddFriend {
    var userId: String? = null

    var userName: String? = null

    var userImage: String? = null

    var time: Long = 0

    var messageId: Long = 0

    var clientMessageId: String? = null

    var content: String? = null

    var messageType: Int = 0

    var status: Int = 0
}
