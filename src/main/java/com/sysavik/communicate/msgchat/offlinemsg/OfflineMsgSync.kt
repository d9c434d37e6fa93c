/*
 * Batches server message ids and friend-request ids and acknowledges them to the chat HTTP API.
 * Each add call appends its ids to a pending list under that list's CoroutineMutexTasker, waits
 * 500 ms, then takes and clears everything accumulated. Only the coroutine that finds ids sends
 * one acknowledgement for the whole batch; the others return without a request. Messages and
 * friend requests keep separate lists and taskers. A failed acknowledgement is only logged, and
 * the drained ids are not put back.
 */
package com.sysavik.communicate.msgchat.offlinemsg

import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.lib_common.util.CoroutineMutexTasker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getMainScope

object OfflineMsgSync {

    private const val TAG = "OfflineMsgRespPool"

    private val msgMutex = CoroutineMutexTasker()
    private val friendRequestMutex = CoroutineMutexTasker()
    /**
     * Holds pending ids that have not yet been acknowledged; it is touched only inside
     * msgMutex.runTask, and duplicate ids are kept.
     */
    private val msgIds: MutableList<Long> = mutableListOf()
    private val friendRequestIds: MutableList<Long> = mutableListOf()

    fun addServicerMsgId(ids: List<Long>) {
        Logger.d(TAG, "[addServicerMsgId] ids size=${ids.size}")
        getMainScope().launch {
            msgMutex.runTask {
                msgIds.addAll(ids)
            }
            // Short pause so ids arriving close together are acknowledged in one request
            delay(500L)
            // Example: a call at 0 ms adds [1,2] and a call at 200 ms adds [3]. At 500 ms the
            // first call drains [1,2,3] and sends one request, and at 700 ms the second call finds
            // the list empty and returns.
            val curIds = msgMutex.runTask {
                if (msgIds.isEmpty()) {
                    null
                } else {
                    val ids = msgIds.toList()
                    msgIds.clear()
                    ids
                }
            } ?: return@launch

            val httpRet = awaitWithTimeout(
                MsgChatHttpHolder.api.receiveResp(curIds),
                10_000L
            )
            // Only the response's isSuccessful flag is checked, and the body is never read.
            val isSuccess = httpRet?.isSuccessful == true
            if (isSuccess) {
                Logger.d(TAG, "[addServicerMsgId] resp ids size=${curIds.size} success")
            } else {
                Logger.d(TAG, "[addServicerMsgId] resp ids size=${curIds.size} fail")
            }
        }
    }

    fun addServicerFriendRequestId(ids: List<Long>) {
        Logger.d(TAG, "[addServicerFriendRequestId] ids size=${ids.size}")
        getMainScope().launch {
            friendRequestMutex.runTask {
                friendRequestIds.addAll(ids)
            }
            // Short pause so ids arriving close together are acknowledged in one request
            delay(500L)
            // This drain mirrors the message path, so one request covers every friend-request id
            // added during the pause.
            val curIds = friendRequestMutex.runTask {
                if (friendRequestIds.isEmpty()) {
                    null
                } else {
                    val ids = friendRequestIds.toList()
                    friendRequestIds.clear()
                    ids
                }
            } ?: return@launch

            val httpRet = awaitWithTimeout(
                MsgChatHttpHolder.api.receiveFriendRequestResp(curIds),
                10_000L
            )
            val isSuccess = httpRet?.isSuccessful == true
            if (isSuccess) {
                Logger.d(TAG, "[addServicerFriendRequestId] resp ids size=${curIds.size} success")
            } else {
                Logger.d(TAG, "[addServicerFriendRequestId] resp ids size=${curIds.size} fail")
            }
        }
    }
}
