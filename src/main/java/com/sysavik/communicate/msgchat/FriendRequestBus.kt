/*
 * Keeps friend requests in the chat database and tells the rest of the app about them. Incoming
 * requests arrive as EventBus events, either live notifications or offline batches. Each one
 * becomes a FriendRequest row, written under the database mutex. After each write, the pending
 * count and the newest request are posted on EventBus and mirrored in unActionCountLiveData.
 * Sending a request or saving an edited one is handed off to action blocks launched on the main
 * scope.
 */
package com.sysavik.communicate.msgchat

import app.chat.FriendRequest
import chatevent.FriendRequestAddedEvent
import chatevent.FriendRequestUpdateEvent
import app.event.AddFriendRequestEvent
import app.event.UpdateUserInfo2DBEvent
import app.event2.OfflineFriendRequestEvent
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.msgchat.offlinemsg.OfflineMsgSync
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.kt.joinPiped
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ChatAddFriendNotificationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import log.Logger

/**
 * 好友请求事件总线
 */
object FriendRequestBus {

    init {
        EventBus.getDefault().register(this)
    }

    val unActionCountLiveData = SafeLiveData<Int>()

    /**
     * Mixing the uid with a random UUID before hashing gives a new id on every call, even for the
     * same peer.
     */
    private fun newClientMessageId(uid: String): String {
        return Md5Util.md5("${uid}_${UUID.randomUUID()}").lowercase()
    }

    internal fun createFriendRequest(peerUid: String): FriendRequest {
        val data = FriendRequest()
        data.msgId = newClientMessageId(peerUid)
        data.peerUid = peerUid
        data.receiveDate = MsgChatModule.getServerTime()
        return data
    }

    /* 接收到好友请求 */
    internal suspend fun onReceiveAddFriend(dataList: List<FriendRequest>) {
        MsgChatDB.execInMutex {
            Logger.d(
                    "FriendRequestBus",
                    "[onReceiveMsgs] ${dataList.joinPiped(10) { _, it -> "msgid=${it.msgId} peerUid=${it.peerUid} type=${it.msgType} msg=${it.msg}" }}"
            )
            it.friendRequestDao.insertRequests(dataList)
        }

        // Both reads run after the insert, so the posted event already counts the requests just
        // stored.
        val unActionCount = getUnActionCount()
        val lastObj = getLastFriendRequest()
        EventBus.getDefault().post(FriendRequestAddedEvent(unActionCount, lastObj))
        // Requests whose server message id was missing are recorded here with id 0.
        OfflineMsgSync.addServicerFriendRequestId(dataList.map { it.servicerMsgId })

    }

    suspend fun getLastFriendRequest() =
            MsgChatDB.execInMutex { it.friendRequestDao.getLatestRequest() }

    suspend fun getUnActionCount(): Int {
        // The window is 604800000 ms, which is 7 × 24 × 3600 × 1000. Only pending requests
        // received after that cutoff are counted, and a null result becomes 0.
        val count = MsgChatDB.execInMutex {
            // 7 天
            val last7d =
                    MsgChatModule.getServerTime() - 604800000L

            it.friendRequestDao.countPendingRequests(last7d)
        } ?: 0

        unActionCountLiveData.postValue(count)
        return count
    }

    fun sendAddFriendRequest(peerUid: String, content: String) {
        // No request is sent while myUid is empty.
        if (MsgChatBus.myUid.isEmpty()) return

        getMainScope().launch(block = SendAddFriendRequestAction(peerUid, content))
    }

    fun saveFriendRequest(friendRequest: FriendRequest) {
        getMainScope().launch(block = UpdateFriendRequestAction(friendRequest))
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveAddFriendEvent(event: ChatAddFriendNotificationEvent) {
        val peerUid = event.resource?.userId
        if (peerUid.isNullOrEmpty()) return

        // A notification without clientMessageId is dropped, and the server-side client id
        // replaces the one createFriendRequest generated.
        val msgId = event.resource?.clientMessageId ?: return
        val data = createFriendRequest(peerUid)
        data.msgId = msgId
        data.servicerMsgId = event.resource?.messageId ?: 0L
        // The !! calls cannot fail here, because a non-empty userId above means resource was
        // non-null.
        data.msgType = event.resource!!.messageType
        data.msg = event.resource!!.content
        data.peerAvatar = event.resource!!.userImage
        data.peerNickname = event.resource!!.userName
        data.status = event.resource!!.status
        // This update event is posted before the database write in onReceiveAddFriend, so
        // listeners may see the request before it is stored.
        EventBus.getDefault().post(FriendRequestUpdateEvent(data))
        getMainScope().launch {
            onReceiveAddFriend(listOf(data))
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveAddFriendRequestEvent(event: AddFriendRequestEvent) {
        sendAddFriendRequest(event.peerUid, event.content)
    }

    /* 离线好友请求事件 */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveOfflineFriendRequestEvent(event: OfflineFriendRequestEvent) {
        getMainScope().launch {
            onReceiveAddFriend(event.friendRequests)
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveUpdateUserInfo2DB(event: UpdateUserInfo2DBEvent) {
        getMainScope().launch(block = ReceiveUpdateUserInfoAction(event))
    }
}
