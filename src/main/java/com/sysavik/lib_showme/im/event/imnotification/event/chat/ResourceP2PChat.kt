/*
 * Holds a one-to-one chat message payload; every property has a default, so a no-argument
 * construction works, and busiType defaults to null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import androidx.annotation.Keep

@Keep
data class ResourceP2PChat(

    var messageId: Long = 0,

    var clientMessageId: String? = null,

    var content: String? = null,

    var messageType: Int = 0,

    var time: Long = 0,

    var userId: String? = null,

    var userImage: String? = null,

    var userName: String? = null,

    var busiType: Int? = null,
)
