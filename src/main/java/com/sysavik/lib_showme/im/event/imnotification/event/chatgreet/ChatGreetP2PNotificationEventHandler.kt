/*
 * Forwards a p2p chat-greet event's resource to the IAutoSayHiNotify obtained from the bus; other
 * event types and a null resource are ignored.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import com.sysavik.lib_common.ibus.BusRegistry

class ChatGreetP2PNotificationEventHandler: (Any?) -> Unit {
    override fun invoke(notificationEvent: Any?) {
        if(notificationEvent !is ChatGreetP2PNotificationEvent)
            return
        val resource = notificationEvent.resource?:return
        BusRegistry.create(IAutoSayHiNotify::class.java).onAutoSayHiNotify(resource)
    }
}
