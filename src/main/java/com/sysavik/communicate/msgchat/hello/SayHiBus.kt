package com.sysavik.communicate.msgchat.hello

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.sayhi.SayHiItem
import app.chat.summary.MessageSummary
import com.sysavik.communicate.msgchat.database.MsgChatDB
import event.SessionDeletedEvent
import event.SessionsRefreshedEvent
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Summary of the say-hi (greeting, session type 1) sessions: the latest one, the latest unread one
 * and the unread total; read again whenever sessions change.
 */
object SayHiBus {
    private val lastSessionData = MutableLiveData<SayHiItem>()

    init {
        EventBus.getDefault().register(this)
    }

    fun getLastSessionData(): LiveData<SayHiItem> = lastSessionData

    private fun refresh() {
        getMainScope().launch {
            val sessions = MsgChatDB.loadChatSession(1) ?: return@launch
            val last = sessions.maxByOrNull { it.lastDate }
            val lastUnread = sessions.filter { it.unReadCount > 0 }.maxByOrNull { it.lastDate }
            lastSessionData.value = SayHiItem(
                sessions.sumOf { it.unReadCount.toLong() },
                last?.peerUid,
                last?.lastDate ?: 0L,
                last?.let { MessageSummary.summarize(it.lastMsgType, it.lastMsg) } ?: "",
                lastUnread?.peerUid,
                lastUnread?.lastDate ?: 0L
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionsRefreshed(event: SessionsRefreshedEvent) = refresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDeleted(event: SessionDeletedEvent) = refresh()
}
