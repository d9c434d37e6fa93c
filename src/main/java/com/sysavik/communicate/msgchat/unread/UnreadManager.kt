package com.sysavik.communicate.msgchat.unread

import androidx.lifecycle.MutableLiveData
import com.sysavik.communicate.msgchat.database.MsgChatDB
import event.SessionDeletedEvent
import event.SessionsRefreshedEvent
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Unread counts of the chat sessions, read again from the database after a login and whenever
 * sessions change. Session type 0 are the private chats.
 */
object UnreadManager {
    /** unread messages of the private chats */
    val sessionUnreadLiveData = MutableLiveData<Long>(0L)
    /** private chats with unread messages */
    val unreadBadgeLiveData = MutableLiveData<Int>(0)
    /** unread messages of all session types */
    val totalUnreadLiveData = MutableLiveData<Long>(0L)

    init {
        EventBus.getDefault().register(this)
    }

    fun reloadUnreadCounts() {
        getMainScope().launch {
            val summaries = MsgChatDB.execInMutex { it.chatSessionDao.getSessionSummaries() } ?: return@launch
            val chats = summaries.filter { it.sessionType == 0 }
            sessionUnreadLiveData.postValue(chats.sumOf { it.unReadCount })
            unreadBadgeLiveData.postValue(chats.count { it.unReadCount > 0 })
            totalUnreadLiveData.postValue(summaries.sumOf { it.unReadCount })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionsRefreshed(event: SessionsRefreshedEvent) = reloadUnreadCounts()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDeleted(event: SessionDeletedEvent) = reloadUnreadCounts()
}
