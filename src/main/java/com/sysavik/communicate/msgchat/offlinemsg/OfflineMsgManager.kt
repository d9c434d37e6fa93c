/*
 * Fetches offline chat messages and offline friend requests from the chat HTTP API and republishes
 * them on the default EventBus. Each load launches its own coroutine on the main scope and waits
 * for the call through awaitWithTimeout with a 15_000L limit. It posts an event only when the body
 * reports success and carries non-null data, dropping null entries first; otherwise it only logs.
 */
package com.sysavik.communicate.msgchat.offlinemsg

import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import app.event2.OfflineFriendRequestEvent
import app.event2.OfflineMsgsEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import log.Logger
import app.chat.offline.toSessionMessage
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getMainScope

object OfflineMsgManager {

    private const val TAG = "OfflineMsgBus"

    fun loadOfflineMsgs() {
        getMainScope().launch {
            Logger.d(TAG, "[loadOfflineMsgs]")
            // The safe calls send a null result from awaitWithTimeout and a null body down the
            // same fail branch.
            val httpRet =
                awaitWithTimeout(MsgChatHttpHolder.api.loadOfflineMsgs(), 15_000L)?.body()
            val rets = httpRet?.data
            if (httpRet?.isSuccess == true && rets != null) {
                Logger.d(TAG, "[loadOfflineMsgs] success")
                // The message event is posted even when the filtered list is empty, unlike the
                // friend-request path below.
                EventBus.getDefault().post(OfflineMsgsEvent(rets.filterNotNull()))
            } else {
                Logger.d(TAG, "[loadOfflineMsgs] fail")
            }
        }
    }

    fun loadOfflineFriendRequest() {
        getMainScope().launch {
            Logger.d(TAG, "[loadOfflineFriendRequest]")
            val httpRet = awaitWithTimeout(
                MsgChatHttpHolder.api.loadOfflineFriendRequest(),
                15_000L
            )?.body()

            val rets = httpRet?.data
            if (httpRet?.isSuccess == true && rets != null) {
                Logger.d(TAG, "[loadOfflineFriendRequest] success")
                // Each non-null friend request is converted with toSessionMessage before posting,
                // so subscribers receive session messages rather than raw results.
                val friendRequests = rets.filterNotNull().map {
                    it.toSessionMessage()
                }
                // An empty list after filtering produces no event, so subscribers never receive an
                // empty friend-request batch.
                if (friendRequests.isNotEmpty()) {
                    EventBus.getDefault().post(OfflineFriendRequestEvent(friendRequests))
                }
            } else {
                Logger.d(TAG, "[loadOfflineFriendRequest] fail")
            }
        }
    }
}
