package listener

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent

/**
 * Bus listener (BusRegistry) that receives the room's IM notification events.
 */
interface RoomNotificationListener {
    fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>)
}
