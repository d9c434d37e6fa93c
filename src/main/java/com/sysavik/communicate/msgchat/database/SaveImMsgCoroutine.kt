/*
 * Inserts msg as a one-element list through insertMsgs, and does nothing when no database is open.
 */
package com.sysavik.communicate.msgchat.database

import app.chat.ChatMessage

internal class SaveImMsgCoroutine(
    private val msg: ChatMessage
) : suspend () -> Unit {

    override suspend fun invoke() {
        val dao = MsgChatDB.database?.msgChatDao ?: return
        dao.insertMsgs(listOf(msg))
    }
}
