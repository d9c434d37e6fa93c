package com.sysavik.communicate.msgchat

import app.chat.ChatMessage
import app.chat.ChatSession
import com.sysavik.communicate.msgchat.database.ChatDataBase
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores received messages that are not stored yet (savedMsgs becomes those), then updates each
 * peer's session: latest message, unread count, and [onChatSession] (second argument: the session
 * is new). The saved sessions are added to [sessions].
 */
internal class SaveMsgsSuspend(
    private val msgChats: List<ChatMessage>,
    private val savedMsgs: AtomicReference<List<ChatMessage>?>,
    private val onChatSession: (ChatSession, Boolean) -> Unit,
    private val sessions: ArrayList<ChatSession>
) : suspend (ChatDataBase) -> Unit {

    override suspend fun invoke(base: ChatDataBase) {
        val existing = base.msgChatDao.getExistingMsgIds(msgChats.map { it.msgId })
        val newMsgs = msgChats.filter { it.msgId !in existing }
        savedMsgs.set(newMsgs)
        base.msgChatDao.insertMsgs(newMsgs)
        newMsgs.groupBy { it.peerUid }.forEach { (peerUid, msgs) ->
            peerUid ?: return@forEach
            val latest = msgs.maxByOrNull { it.msgSendDate } ?: return@forEach
            base.chatSessionDao.loadAndSaveSession(peerUid) {
                val session = it ?: ChatSession().apply { this.peerUid = peerUid }
                if (latest.msgSendDate >= session.lastDate) {
                    session.lastDate = latest.msgSendDate
                    session.lastMsg = latest.msg ?: ""
                    session.lastMsgType = latest.msgType
                    session.lastMsgId = latest.msgId
                }
                session.unReadCount += msgs.count { msg -> !msg.isSendByMe }
                onChatSession(session, it == null)
                session
            }?.let { sessions.add(it) }
        }
    }
}
