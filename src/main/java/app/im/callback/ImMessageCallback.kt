/*
 * Listener receiving an IM notification event without any accompanying message JSON.
 */
package app.im.callback

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent

interface ImMessageCallback {
    fun onImMessage(message: AbstractNotificationEvent<*, *, *>)
}
