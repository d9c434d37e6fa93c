/*
 * Sends a friend request to a peer and reports the outcome with a toast. The request is built
 * through FriendRequestBus for the current user, tagged as a text message with wrapped content,
 * and posted to the friend-request endpoint. The response status then picks the toast text.
 */
package com.sysavik.communicate.msgchat

import activity.AppContext
import app.chat.MessageType
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.communicate.msgchat.http.data.SendMsgReq
import kotlinx.coroutines.CoroutineScope
import net.telrira.lib.CoroutineEx
import ui.toast.ToastUtils2

internal class SendAddFriendRequestAction(
    private val peerUid: String,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val friendRequest = FriendRequestBus.createFriendRequest(MsgChatBus.myUid)
        friendRequest.peerUid = peerUid
        friendRequest.msgType = MessageType.TEXT.v
        friendRequest.msg = MessageContent.wrapContent(content)
        // awaitWithTimeout is given 5000 as its limit. A null result or a null body leaves resp
        // null, so the when falls through to else and shows the default failure text.
        val resp = CoroutineEx.awaitWithTimeout(
            MsgChatHttpHolder
                .api.friendRequestAdd(
                SendMsgReq(friendRequest.msgId, friendRequest.msg, friendRequest.msgType, peerUid)
            ), 5000
        )?.body()
        // Status 200 shows the success text, and statuses 661 to 665 each map to their own failure
        // string; for example, 664 shows the already-friend message.
        when (resp?.status) {
            200 -> {
                val str = AppContext.getInstance().resources.getString(R.string.send_success)
                ToastUtils2.show(str)
            }

            661 -> {
                val str =
                    AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_limit_reached)
                ToastUtils2.show(str)
            }

            662 -> {
                val str =
                    AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_plz_wait)
                ToastUtils2.show(str)
            }

            663 -> {
                val str =
                    AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_three_times_send)
                ToastUtils2.show(str)
            }

            664 -> {
                val str =
                    AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_already_friend)
                ToastUtils2.show(str)
            }

            665 -> {
                val str =
                    AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_other_side_limit_reached)
                ToastUtils2.show(str)
            }

            else -> {
                // Any other status shows the server's msg, falling back to the default failure
                // string when msg is null.
                val str = resp?.msg
                    ?: AppContext.getInstance().resources.getString(R.string.communicate_add_friend_fail_default)
                ToastUtils2.show(str)
            }
        }
    }
}
