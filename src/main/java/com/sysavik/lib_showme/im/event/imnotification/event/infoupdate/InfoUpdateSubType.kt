/*
 * Maps each info-update sub-type to the class its JSON is parsed into and the handler that
 * consumes it.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import base.BaseBean

enum class InfoUpdateSubType(
    val eventClass: Class<out BaseBean>,
    val handler: (event: Any?) -> Unit
) {
    BalanceUpdate(InfoUpdateBalanceUpdateNotificationEvent::class.java, InfoUpdateBalanceUpdateNotificationEventHandler())
}
