/*
 * Opens the outside link carried by a CommonTask notification and hands the raw message JSON to
 * the opened page as webInitData. Nothing happens when the link is null or empty.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import activity.ActivityStack
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTaskNotificationEvent
import net.weltevo.runtime.Router

/**
 * 处理 CommonTask 外链跳转。
 */
fun disposeP2PMessage(
    notificationEvent: AbstractNotificationEvent<*, *, *>,
    messageJson: String?
) {
    // This is an unchecked cast, so any other event subtype throws here.
    val commonTaskNotificationEvent = notificationEvent as CommonTaskNotificationEvent
    val url = commonTaskNotificationEvent.resource.outsideUrl
    if (url == null || url.isEmpty()) return
    val map = HashMap<String, String>()
    // Once a link is present, messageJson must not be null, or !! throws.
    map["webInitData"] = messageJson!!
    val router = Router(url, ActivityStack.getInstance().getTopActivity()).withParams(map)
    router.open()
}
