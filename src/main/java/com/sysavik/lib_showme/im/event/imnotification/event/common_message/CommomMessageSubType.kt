/*
 * Maps each common-message subtype name to the event class and handler that CommonMessageHandler
 * dispatches to.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import base.BaseBean

enum class CommomMessageSubType(val eventClass: Class<out BaseBean>, val handler: (Any) -> Unit) {
    AppUpgrade(
        AppUpgradeNotificationEvent::class.java,
        AppUpgradeNotificationHandler(),
    )
}
