/*
 * Coordinates chat-session changes between the MsgChatDB store and EventBus subscribers. Deletion
 * and read-marking write through MsgChatDB, then post an event so listeners can refresh.
 * Read-marking runs in a coroutine on the main scope, so callers return before the store is
 * updated. Loading adds each session's peer nickname and image from UserInfoManager relationships.
 */
package com.sysavik.communicate.msgchat

import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.userinfo.UserInfoManager
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import event.SessionDeletedEvent
import event.SessionsRefreshedEvent
import net.telrira.lib.getMainScope
import app.chat.session.SessionModels
import app.chat.ChatSession

object ChatSessionBus {
    suspend fun deleteSession(chatSession: ChatSession, callBack: (() -> Unit)? = null) {
        MsgChatDB.deleteSession(chatSession, callBack)
        // Posted once the store's delete call has returned.
        EventBus.getDefault().post(SessionDeletedEvent(chatSession))
    }

    // type: 会话类型
    suspend fun loadChatSession(type: Int = 0): List<SessionModels.ChatSessionItem>? {
        val sessions = MsgChatDB.loadChatSession(type) ?: return null
        val peerUids = ArrayList<String>()
        // Sessions whose peerUid is null are left out of the relationship lookup.
        sessions.forEach { it -> it.peerUid?.let { peerUids.add(it) } }
        val relationships =
            if (peerUids.isEmpty()) null else UserInfoManager.getRelationships(peerUids)
        return sessions.map {
            var relationship = relationships?.get(it.peerUid ?: "")
            SessionModels.ChatSessionItem(
                it,
                relationship?.nickName ?: "",
                relationship?.image ?: ""
            )
        }
    }

    // 会话已读
    // type：会话类型
    fun markAllReadedByType(type: Int) {
        getMainScope().launch {
            // The lambda zeroes each unread count and returns the same list for saving; those
            // sessions are what the event carries.
            val sessions = MsgChatDB.loadAndSaveSession(type) {
                it.forEach {
                    it.unReadCount = 0
                }
                it
            }
            EventBus.getDefault().post(SessionsRefreshedEvent(sessions))
        }
    }

    // 会话已读
    fun markAllReadedByPeer(peerUid: String) {
        // An empty peer id returns without launching anything.
        if (peerUid.isEmpty()) return

        getMainScope().launch {
            val session = MsgChatDB.loadAndSaveSession(peerUid) {
                it?.apply { unReadCount = 0 }
                it
            }
            // No event is posted when no session was found for the peer.
            if (session != null) {
                EventBus.getDefault().post(SessionsRefreshedEvent(listOf(session)))
            }
        }
    }
}
