/*
 * Routes one-to-one chat messages between callers, the local database, the send API and the event
 * buses, as a singleton that is also a ChatListener. Outgoing messages go through sendMsg or
 * resendMsg to sendMsgSuspend. That method writes under MsgChatDB.execInMutex and posts
 * SendMsgEvent and SessionsRefreshedEvent. It then calls the API with a timeout, saves the final
 * status and posts MsgSentEvent. Incoming messages from push, notifications and offline events go
 * to onReceiveMsgs, which saves under the same mutex and then posts MsgsReceivedEvent and
 * SessionsRefreshedEvent. myUid, set by onLogin, gates sendMsg.
 */
package com.sysavik.communicate.msgchat

import chatevent.ChatListener
import chatevent.MsgErrorEvent
import chatevent.MsgSentEvent
import chatevent.MsgsReceivedEvent
import chatevent.SendMsgEvent
import event.SessionsRefreshedEvent
import app.chat.ChatMessage
import app.chat.ChatSession
import app.chat.SendStatus
import app.chat.MessageType
import app.chat.summary.MessageContent
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.communicate.msgchat.http.data.SendMsgReq
import com.sysavik.communicate.msgchat.offlinemsg.OfflineMsgManager
import com.sysavik.communicate.msgchat.offlinemsg.OfflineMsgSync
import com.sysavik.lib_common.bean.ContributionBalanceDetail
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ChatP2PChatNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import event.ResultEvent
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getMainScope
import app.event2.OfflineMsgsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

object MsgChatBus : ChatListener {

    /**
     * Written by onLogin on an EventBus background thread and read by sendMsg on the caller's
     * thread.
     */
    @Volatile
    var myUid = ""
        private set

    /**
     * Runs on first access, so a login that happened before this object existed is replayed here.
     */
    init {
        EventBus.getDefault().register(this)
        BusRegistry.register(this)
        if (UserProfileCache.getInstance().isLoggedIn) {
            onLogin(
                ResultEvent(
                    true,
                    UserProfileCache.getInstance().userId2
                )
            )
        }
    }

    /**
     * MD5 of the uid plus a random UUID, so each call yields a different lowercase hex id.
     */
    private fun generateMsgId(uid: String): String {
        return Md5Util.md5("${uid}_${UUID.randomUUID()}").lowercase()
    }

    /**
     * peerUid is left unset, so the caller must fill it or sendMsgSuspend returns without saving.
     */
    internal fun buildSelfMsg(
        uid: String
    ): ChatMessage = ChatMessage().apply {
        msgId = generateMsgId(uid)
        msgSendDate = MsgChatModule.getServerTime()
        msgReceiveDate = msgSendDate

        isSendByMe = true
    }

    /**
     * Incoming messages are stored as already sent; msgId and send date are left to the caller.
     */
    internal fun buildPeerMsg(
        uid: String
    ): ChatMessage = ChatMessage().apply {
        peerUid = uid
        msgReceiveDate = MsgChatModule.getServerTime()
        isSendByMe = false
        sendStatus = SendStatus.SEND_SUCCESS.v
    }

    /**
     * Runs under the DB mutex so this read-then-save cannot interleave with other execInMutex
     * writes.
     */
    suspend fun loadAndSaveMsg(msgId: String, onInit: (ChatMessage?) -> ChatMessage?) {
        MsgChatDB.execInMutex {
            it.msgChatDao.loadAndSaveMsg(msgId, onInit)
        }
    }

    fun sendMsg(
        peerUid: String,
        type: MessageType,
        rawMsg: String,
        customId: String? = null
    ) {
        // nothing is sent until a user is logged in
        if (myUid.isEmpty()) return

        when (type) {
            // a text message carries its text as {"content": text}, as MessageSummary reads it back
            MessageType.TEXT ->
                getMainScope().launch(block = SendMsgContinuation(customId, peerUid, type, MessageContent.wrapContent(rawMsg)))

            else ->
                getMainScope().launch(block = SendMsgContinuation(customId, peerUid, type, rawMsg))
        }
    }

    /**
     * Keeps the message's existing msgId, which is the id sent in SendMsgReq; unlike sendMsg, this
     * does not check myUid.
     */
    fun resendMsg(msgChat: ChatMessage, customId: String? = null) {
        getMainScope().launch { sendMsgSuspend(msgChat, customId) }
    }

    internal suspend fun sendMsgSuspend(msgChat: ChatMessage, customId: String?) {
        // Without a peer, nothing is saved, posted or sent.
        val peerUid = msgChat.peerUid.takeIf { it.isNullOrEmpty().not() } ?: return

        // filled with the peer's session while the DB mutex is held
        val localSession = AtomicReference<ChatSession?>()

        // localSession is read only after this returns, so anything stored in it is visible below.
        MsgChatDB.execInMutex(SendMsgSuspendContinuation(msgChat, localSession, peerUid))

        // Posted before the network call, so listeners see the message while its result is still
        // unknown.
        EventBus.getDefault().post(SendMsgEvent(msgChat, customId))
        localSession.get()?.also {
            EventBus.getDefault().post(SessionsRefreshedEvent(listOf(it)))
        }

        Logger.d("MsgChatBus", "[sendMsg] peerUid=$peerUid type=${msgChat.msgType} msg=${msgChat.msg} sessionType=${localSession.get()?.sessionType}")

        // Without a session, sessionType 0 is sent; a null response after the 5000 ms timeout
        // falls into the failure branch.
        val response = MsgChatHttpHolder
            .api
            .sendMsg(
                SendMsgReq(
                    msgChat.msgId,
                    msgChat.msg,
                    msgChat.msgType,
                    peerUid,
                    localSession.get()?.sessionType ?: 0
                )
            )
            .awaitWithTimeout(5000L)

        val result = response?.body()
        if (result?.isSuccess == true) {
            Logger.d("MsgChatBus", "[sendMsg] resp success peerUid=$peerUid type=${msgChat.msgType} msg=${msgChat.msg}")

            msgChat.sendStatus = SendStatus.SEND_SUCCESS.v
            // A gift's response data is parsed as a balance; a parse error is caught, so the
            // message is still saved as sent.
            if (msgChat.msgType == MessageType.GIFT.v) {
                val balanceDetail = try {
                    JsonUtil.fromJson(result.data.toString(), ContributionBalanceDetail::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                balanceDetail?.let {
                    detail ->
                    when (detail.coinType) {
                        0 ->
                            CurrencyService.postCoinBalance(detail.balance.toLong())
                        1 ->
                            CurrencyService.postBeanBalance(detail.balance.toLong())
                    }
                }
            }
        } else {
            Logger.d("MsgChatBus", "[sendMsg] resp fail status=${result?.status} peerUid=$peerUid type=${msgChat.msgType} msg=${msgChat.msg}")

            msgChat.sendStatus = SendStatus.SEND_FAIL.v
            // Status 999 leaves sendFailCode untouched; any other failure, including a null
            // result, stores the status. For example, 403 with msg "x" posts MsgErrorEvent("x"),
            // while 500 stores 500 and posts nothing.
            if (result?.status != 999) {
                msgChat.sendFailCode = result?.status
                result?.msg?.takeIf { it.isNotEmpty() && result.status in listOf(400, 403) }?.also {
                    EventBus.getDefault().post(MsgErrorEvent(it))
                }
            }
        }
        // Saved in both branches, after sendStatus is final, so MsgSentEvent reports the stored
        // state.
        MsgChatDB.saveMessage(msgChat)

        EventBus.getDefault().post(MsgSentEvent(msgChat, customId))
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLogin(event: ResultEvent) {
        val uid = event.message
        // Clearing myUid makes sendMsg return early until the next successful login.
        if (!event.success || uid.isNullOrEmpty()) {
            myUid = ""
            return
        }
        // A repeated login with the same uid does not reload offline data.
        if (myUid != uid) {
            myUid = uid
            OfflineMsgManager.apply {
                loadOfflineFriendRequest()
                loadOfflineMsgs()
            }
            RelationshipBus.getNewRelationshipFromServer()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onReceiveP2PMsgs(msgs: List<ResourceP2PChat>) {
        // Events arrive on the posting thread; the work moves to Dispatchers.Default.
        getMainScope().launch(Dispatchers.Default, block = OnReceiveMsgsSuspend(msgs))
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveImChatMimoEvent(event: ChatP2PChatNotificationEvent) {
        val otherUserId = event.resource?.userId
        if (otherUserId.isNullOrEmpty()) return
        // Only resources with a userId and a clientMessageId are handled, and the relationship is
        // checked before the message is forwarded.
        event.resource?.takeIf { it.clientMessageId != null }?.also { resource ->
            RelationshipBus.checkRelationship(otherUserId)

            onReceiveP2PMsgs(listOf(resource))
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveOfflineEventEvent(event: OfflineMsgsEvent) {
        getMainScope().launch(block = OfflineEventSuspend(event))
    }

    internal suspend fun onReceiveMsgs(
        msgChats: List<ChatMessage>,
        onChatSession: (ChatSession, Boolean) -> Unit
    ) {
        val sessions = ArrayList<ChatSession>()
        // messages to announce; may be replaced while the DB mutex is held
        val savedMsgs = AtomicReference<List<ChatMessage>?>(msgChats)

        MsgChatDB.execInMutex(SaveMsgsSuspend(msgChats, savedMsgs, onChatSession, sessions))

        // Announces whatever list savedMsgs holds after the mutex call, which starts as the full
        // input.
        EventBus.getDefault().post(MsgsReceivedEvent(savedMsgs.get()!!))
        // Every input server id is recorded, even if savedMsgs was narrowed.
        OfflineMsgSync.addServicerMsgId(
            msgChats.map {
                it.servicerMsgId
            }
        )

        EventBus.getDefault().post(SessionsRefreshedEvent(sessions))
    }
}
