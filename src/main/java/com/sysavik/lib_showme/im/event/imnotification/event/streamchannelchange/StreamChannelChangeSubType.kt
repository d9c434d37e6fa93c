/*
 * Binds the single StreamChannelChange subtype, found by its name, to the PK event class and the
 * handler for that event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange

import base.BaseBean

enum class StreamChannelChangeSubType(
    val eventClass: Class<out BaseBean>,
    val handler: (Any) -> Unit
) {
    StreamChannelChange(
        StreamChannelChangePKNotificationEvent::class.java,
        StreamChannelChangePKNotificationEventHandler()
    ),
}
