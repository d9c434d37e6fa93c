/*
 * Defines the add-friend chat event, which ChatHandler parses from JSON through
 * ChatSubType.AddFriend.eventClass, and the handler that entry invokes to re-post the parsed event
 * on the default EventBus.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import org.greenrobot.eventbus.EventBus
import log.Logger

private const val TAG = "ChatAddFriendNotificationEvent"

@Keep
class ChatAddFriendNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceAddFriend?,
    subResource: Any
) : BaseInfoUpdateNotificationEvent<ResourceAddFriend?, Any>(
    subType = ChatSubType.AddFriend,
    user = user,
    resource = resource,
    subResource = subResource
)

class ChatAddFriendNotificationEventHandler : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // Anything that is not this event type, including null, is dropped without logging.
        val myEvent = event as? ChatAddFriendNotificationEvent ?: return
        Logger.debug(TAG, "receive ChatAddFriendNotificationEvent")
        // The same instance is posted, so subscribers must take ChatAddFriendNotificationEvent.
        EventBus.getDefault().post(myEvent)
    }
}
