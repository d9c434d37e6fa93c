/*
 * Listener contract for receiving a group comment notification event.
 */
package app.im.callback

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupCommentNotificationEvent

interface GroupCommentCallback {
    fun onGroupComment(event: GroupCommentNotificationEvent)
}
