/*
 * Forwards the QueueUpResource of a LantaRenQueueUpNotificationEvent to ILantaRenQueueUpNotify
 * from BusRegistry, returning silently for other message types or a missing resource, so listeners
 * never receive null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.ibus.BusRegistry
import log.Logger

class LantaRenQueueUpNotificationEventHanlder : (Any?) -> Unit {

    override operator fun invoke(message: Any?) {
        val event = (message as? LantaRenQueueUpNotificationEvent) ?: return
        val resource = event.resource ?: return
        Logger.d("LantaRenQueueUpNotificationEvent", "receive LantaRen event subType=QueueUp")
        BusRegistry.create(ILantaRenQueueUpNotify::class.java).onLantaRenQueueUpNotify(resource);
    }

}
