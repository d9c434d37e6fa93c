/*
 * Pairs each chat sub-type with the event class ChatHandler parses into and its handler.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import base.BaseBean

enum class ChatSubType(
    val eventClass: Class<out BaseBean>,
    val handler: (Any?) -> Unit
) {
    /**
     * Entry names are the lookup keys, so renaming one changes matching.
     */
    p2pChat(
        eventClass = ChatP2PChatNotificationEvent::class.java,
        handler = ChatP2PChatNotificationEventHandler()
    ),
    AddFriend(
        eventClass = ChatAddFriendNotificationEvent::class.java,
        handler = ChatAddFriendNotificationEventHandler()
    ),
}
