/*
 * Maps each chat-greet subtype name to the event class used for deserialization and to its
 * handler.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import base.BaseBean

enum class ChatGreetSubType(val eventClass: Class<out BaseBean>, val handler: (Any) -> Unit) {
    p2pChat(
        ChatGreetP2PNotificationEvent::class.java,
        ChatGreetP2PNotificationEventHandler(),
    );
}
