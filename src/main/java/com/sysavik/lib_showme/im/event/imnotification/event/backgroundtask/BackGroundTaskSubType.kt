/*
 * Maps each background task sub type, looked up by its enum name, to the bean class its JSON is
 * parsed into and to the handler that receives the parsed object.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask

import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.PullClientLogEvent
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.PullClientLogEventHandler
import base.BaseBean

enum class BackGroundTaskSubType(val eventClass: Class<out BaseBean>, val handler: (Any) -> Unit) {
    PullClientLog(
        PullClientLogEvent::class.java,
        PullClientLogEventHandler()
    )
}
