/*
 * Database step for a sent message. It inserts the message, then updates the session for `peerUid`
 * or creates one. The resulting session is written into the shared `AtomicReference`, so the
 * caller can read it once this step has run against a `ChatDataBase`.
 */
package com.sysavik.communicate.msgchat

import app.chat.ChatMessage
import app.chat.ChatSession
import com.sysavik.communicate.msgchat.database.ChatDataBase
import java.util.concurrent.atomic.AtomicReference

internal class SendMsgSuspendContinuation(
    private val msgChat: ChatMessage,
    private val session: AtomicReference<ChatSession?>,
    private val peerUid: String
) : suspend (ChatDataBase) -> Unit {

    override suspend fun invoke(base: ChatDataBase) {
        base.msgChatDao.insertMsgs(listOf(msgChat))
        // The lambda receives the stored session, which may be null, and returns the session to
        // save. Its return value also goes into `session`.
        session.set(base.chatSessionDao.loadAndSaveSession(peerUid) {
            if (it != null) {
                // Only a newer send date moves the preview. Example: `lastDate` 2000 and a message
                // dated 1500 leave it unchanged. The unread count is never touched here.
                if (msgChat.msgSendDate > it.lastDate) {
                    it.lastDate = msgChat.msgSendDate
                    it.lastMsg = msgChat.msg ?: ""
                    it.lastMsgType = msgChat.msgType
                    it.lastMsgId = msgChat.msgId
                }

                it
            } else ChatSession().apply {
                this.peerUid = this@SendMsgSuspendContinuation.peerUid
                unReadCount = 0
                lastDate = msgChat.msgSendDate
                lastMsg = msgChat.msg ?: ""
                lastMsgType = msgChat.msgType
                lastMsgId = msgChat.msgId
            }

        })
    }
}
