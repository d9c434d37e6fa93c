/*
 * Listener receiving an IM notification event with its message JSON, possibly null.
 */
package app.im.callback

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent

interface ImEventCallback {
    fun onImEvent(event: AbstractNotificationEvent<*, *, *>, messageJson: String?)
}
