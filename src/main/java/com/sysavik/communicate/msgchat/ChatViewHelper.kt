/*
 * Keeps track of which peer's chat is open and pages that peer's stored messages into holder data
 * for the chat screen. It also forwards EventBus events about received, sent and failed messages
 * into ChatStateStore. The init block configures ChatPageController's title bar and bubble styles
 * and installs a listener that sends screen actions back here or to MsgChatBus. It then registers
 * the object on the default EventBus, so subscriptions start on first access to the object.
 * openChat resets the shared paging cursor (lastMsgTime, loadOffset) that loadDbChatMsg advances
 * on each call.
 */
package com.sysavik.communicate.msgchat

import android.content.Intent
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.ChatMessageInfo
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.ChatStateStore
import com.sysavik.communicate.msgchat.chatview.TextChatMessage
import com.sysavik.communicate.msgchat.database.MsgChatDB
import app.chat.ChatMessage
import app.chat.MessageType
import com.sysavik.lib_common.util.kt.joinLimited
import chatevent.MsgErrorEvent
import chatevent.MsgsReceivedEvent
import chatevent.SendMsgEvent
import chatevent.MsgSentEvent
import com.sysavik.lib_common.util.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import logger.ChatLogger
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.sysavik.lib_common.util.ScreenUtils
import style.BubbleStyle
import style.TitleBarConfig

object ChatViewHelper {
    /**
     * Peer of the open chat; empty means none. Every event handler except onShowError drops events
     * for any other peer. It is written on the UI thread and read from EventBus ASYNC threads,
     * hence Volatile.
     */
    @Volatile
    private var currentUid = ""

    /**
     * Send-date cursor: the upper date passed to the next page query, moved to the oldest date
     * seen so far.
     */
    @Volatile
    private var lastMsgTime: Long = 0L

    /**
     * Count of rows already returned whose send date equals lastMsgTime, passed as the query
     * offset so the next page continues inside that timestamp.
     */
    @Volatile
    private var loadOffset: Int = 0

    /**
     * With loadMore false the cursor restarts from the current server time; with true it continues
     * from the previous call.
     */
    internal suspend fun loadChatMsg(uid: String, loadMore: Boolean): List<MsgChatHolder> {

        val resultList = loadDbChatMsg(uid, loadMore)
        return resultList.toHolderData()

    }

    // 按消息时间 + 同一时间内的偏移量分页查询本地消息
    private suspend fun loadDbChatMsg(uid: String, loadMore: Boolean): List<ChatMessage> {
        // Example: a first load sets lastMsgTime to server time T and offset 0. If 20 rows return,
        // the last dated 100, and three rows dated 100, the else branch sets lastMsgTime=100 and
        // offset=3. If the next page also ends at 100 with five such rows, offset becomes 8.
        val currentMsgDate = if (loadMore) {
            // 记录的是最后一条的 msgDate
            lastMsgTime
        } else {
            loadOffset = 0
            MsgChatModule.getServerTime().also { lastMsgTime = it }
        }
        // The cursor is already reset above, so an empty uid still clears paging state before
        // returning nothing.
        if (uid.isEmpty()) return emptyList()
        // 查询满足条件的数据
        val resultList = MsgChatDB.loadMessages(uid, currentMsgDate, 20, loadOffset)

        Logger.d("ChatViewHelper", "resultlist=${resultList?.joinLimited(0) { _, msg -> "${msg.msg} ${msg.msgSendDate}" }} querydate=$currentMsgDate offset=$loadOffset")
        // A null or empty result leaves the cursor unchanged, so another loadMore repeats the same
        // query.
        if (resultList?.isNotEmpty() == true) {
            if (currentMsgDate == resultList.last().msgSendDate) {
                //最后一条记录时间和上次msg 相同。 记录下additionalOffset
                val countWithNextTime = resultList.count { msg -> msg.msgSendDate == currentMsgDate }
                loadOffset += countWithNextTime
            } else {
                //最后一条记录时间和上次msg 不同，记录下新时间,重新存offset
                val lastTime = resultList.last().msgSendDate
                val countWithNextTime = resultList.count { msg -> msg.msgSendDate == lastTime }
                loadOffset = countWithNextTime
                lastMsgTime = lastTime
            }
        }
        return resultList ?: emptyList()
    }

    fun getCurrentUid(): String {
        return currentUid
    }

    fun isCurrentUid(uid: String?): Boolean {
        return currentUid == uid
    }


    /**
     * Must run on the UI thread. Cursor and ChatStateStore are cleared before the IO coroutine and
     * navigation start; these two run without any ordering between them.
     */
    @UiThread
    fun openChat(uid: String, onAddParam: ((Postcard) -> Unit)? = null) {
        if (uid.isEmpty()) return
        currentUid = uid
        lastMsgTime = 0L
        loadOffset = 0
        ChatStateStore.getLazyInstance().clear()

        getMainScope().launch(Dispatchers.IO) { openChatActivityCoroutine(this, uid) }

        // onAddParam runs on the postcard before navigation, letting callers add extras to the
        // "/chat/activity" route.
        ARouter
            .getInstance()
            .build("/chat/activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).also { onAddParam?.invoke(it) }
            .navigation()
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveMsgEvent(receiveMsgEvent: MsgsReceivedEvent) {
        // Flags loading on each received batch, posting only when the current value is false.
        ChatPageController.getLazyInstance().also {
            if (it.loadingState.value == false) it.loadingState.postValue(true)
        }
        receiveMsgEvent.msgs.forEach { msg ->
            if (currentUid != msg.peerUid) {
                // This skips only this item, so messages after it in the batch are still posted
                // when they belong to the open chat.
                return@forEach
            }
            // Each matching message is converted and posted on its own main-scope coroutine; a
            // null holder from toHolderData is skipped.
            getMainScope().launch {
                msg.toHolderData()?.let { holderData ->
                    ChatStateStore.getLazyInstance().postMessage(holderData)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onSendMsgEvent(sendMsgEvent: SendMsgEvent) {
        if (currentUid != sendMsgEvent.msg.peerUid) {
            return
        }
        getMainScope().launch { onSendMsgEventCoroutine(sendMsgEvent) }
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onSendMsgRespEvent(evt: MsgSentEvent) {
        if (currentUid != evt.msg.peerUid) {
            return
        }
        // Updates the send status of an already shown message, matched by msgId.
        ChatStateStore.getLazyInstance().postStatus(evt.msg.msgId, evt.msg.sendStatus)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onShowError(evt: MsgErrorEvent) {
        // Errors are not filtered by peer, so any error reaches the open screen.
        ChatStateStore.getLazyInstance().postError(evt.error)
    }

    init {
        // 初始化 ChatPageController
        ChatPageController.getLazyInstance()
            .withImageLoader(ImageLoader())
            .withLogger(ChatLogger())
            .withTitleBarConfig(
                TitleBarConfig(
                    titleBarHeight = ScreenUtils.getDimen(R.dimen.d_44),
                    backgroundColor = ScreenUtils.getColor(R.color.transparent),
                    foregroundColor = ScreenUtils.getColor(R.color.cccffffff),
                    titleTextSize = ScreenUtils.getDimen(R.dimen.d_17).toFloat()
                )
            )
        ChatPageController.getLazyInstance().apply {
            leftStyle = (
                BubbleStyle(
                    textColor = ScreenUtils.getColor(R.color.c1A1B24),
                    backgroundColor = ScreenUtils.getColor(R.color.cccffffff),
                    textSize = ScreenUtils.getDimen(R.dimen.d_15),
                    avatarSize = ScreenUtils.getDimen(R.dimen.d_46)
                ))
            rightStyle = (
                BubbleStyle(
                    textColor = ScreenUtils.getColor(R.color.c1A1B24),
                    backgroundColor = ScreenUtils.getColor(R.color.cccffffff),
                    textSize = ScreenUtils.getDimen(R.dimen.d_15),
                    avatarSize = ScreenUtils.getDimen(R.dimen.d_46)
                ))
            onChatRoomActionListener = (object : ChatPageController.OnChatRoomActionListener {
                override fun onResumeChatActivity() {
                    Logger.d("ChatViewHelper", "[onResumeChatActivity]")
                    // Resuming the screen marks every message from the current peer as read.
                    ChatSessionBus.markAllReadedByPeer(getCurrentUid())
                }

                override fun onChatLoadEarlierMessage() {
                    // The uid is read before launching so the page is loaded for the peer open at
                    // request time, even if currentUid changes meanwhile.
                    val scopeUid = getCurrentUid()
                    if (scopeUid.isEmpty()) return
                    getMainScope().launch {
                        ChatStateStore.getLazyInstance().postMessages(loadChatMsg(scopeUid, true))
                    }
                }

                override fun onSendMessage(
                    msgChatType: MessageType,
                    data: String,
                    peerUid: String?,
                ) {
                    // Blank text is never sent; a null peerUid falls back to the open chat.
                    if (data.trim().isEmpty()) return
                    MsgChatBus.sendMsg(peerUid ?: getCurrentUid(), msgChatType, data)

                }

                override fun onCustomAction(type: Int, data: String) {
                    if (data.trim().isEmpty()) return
                    MsgChatBus.sendMsg(
                        getCurrentUid(),
                        when (type) {
                            0 -> MessageType.TEXT
                            1 -> MessageType.IMAGE
                            4 -> MessageType.GIFT
                            5 -> MessageType.PACK
                            6 -> MessageType.INVITESHARE
                            7 -> MessageType.MOMENT
                            8 -> MessageType.AUDIO
                            else -> MessageType.UNKNOW
                        }, data)
                }

                override fun onMessageClick(message: ChatMessageInfo) {
                    // Only text messages are resent on click, with send and receive dates both set
                    // to the current server time.
                    if (message is TextChatMessage) {
                        message.getRawMessage().msgSendDate = MsgChatModule.getServerTime()
                        message.getRawMessage().msgReceiveDate = message.getRawMessage().msgSendDate
                        MsgChatBus.resendMsg(message.getRawMessage())
                    }
                }

                override fun onMessageAction(
                    owner: LifecycleOwner?,
                    message: ChatMessageInfo,
                    jsonContent: String,
                ) {

                    if (message is TextChatMessage) {

                        (owner?.lifecycle?.getLifecycleScope() ?: getMainScope()).launch(Dispatchers.IO) {
                            MsgChatBus.loadAndSaveMsg(message.getRawMessage().msgId, onInit = {
                                it?.msg = jsonContent
                                it
                            })
                        }

                    }
                }

                override fun onDestoryChatActivity(isReallyDestory: Boolean) {
                    Logger.d("ChatViewHelper", "[onDestoryChatActivity] isReallyDestory=$isReallyDestory")
                    // Only a real destroy clears currentUid, which stops events reaching the
                    // store; the cursor fields stay until the next openChat resets them.
                    if (isReallyDestory) {
                        currentUid = ""
                    }
                }
            })
        }

        // Registered last, after the controller is configured, so events only arrive once styles
        // and listener are set.
        EventBus.getDefault().register(this)
    }

}
