/*
 * Defines the one-to-one chat event, which ChatHandler parses from JSON through
 * ChatSubType.p2pChat.eventClass, and the handler that entry invokes to re-post the parsed event
 * on the default EventBus.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import org.greenrobot.eventbus.EventBus
import log.Logger

private const val TAG = "ChatP2PChatNotificationEvent"

@Keep
class ChatP2PChatNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceP2PChat?,
    subResource: Any
) : BaseInfoUpdateNotificationEvent<ResourceP2PChat?, Any>(
    subType = ChatSubType.p2pChat,
    user = user,
    resource = resource,
    subResource = subResource
)

class ChatP2PChatNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // Anything that is not this event type, including null, is dropped without logging.
        val myEvent = event as? ChatP2PChatNotificationEvent ?: return
        Logger.debug(TAG, "receive ChatP2PChatNotificationEvent")
        EventBus.getDefault().post(myEvent)
    }
}
