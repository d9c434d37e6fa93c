/*
 * Defines the PK stream channel change event, which carries a ResourcePK, and a handler that logs
 * that resource and posts the event on the default EventBus for its subscribers.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange

import androidx.annotation.Keep
import org.greenrobot.eventbus.EventBus
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import log.Logger

private const val TAG = "StreamChannelChangePKNotificationEvent"

@Keep
class StreamChannelChangePKNotificationEvent(
    user: IMUserEntity?,
    resource: ResourcePK?,
    subResource: Any
): BaseInfoUpdateNotificationEvent<ResourcePK?, Any>(
    StreamChannelChangeSubType.StreamChannelChange, user, resource, subResource
)

class StreamChannelChangePKNotificationEventHandler: (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Any other event type is ignored without logging or posting.
        if (event !is StreamChannelChangePKNotificationEvent) return
        Logger.d(TAG, "receive StreamChannelChangePKNotificationEvent res=${event.resource}")
        EventBus.getDefault().post(event)
    }
}
