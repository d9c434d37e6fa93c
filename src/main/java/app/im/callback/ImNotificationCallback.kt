/*
 * Listener for notification events, passed alongside the message JSON, which may be null.
 */
package app.im.callback

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent

interface ImNotificationCallback {
    fun onNotification(event: AbstractNotificationEvent<*, *, *>, messageJson: String?)
}
