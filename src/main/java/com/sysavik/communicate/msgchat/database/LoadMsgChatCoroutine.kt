/*
 * Suspend function object that reads one page of messages for uid through msgChatDao, or returns
 * null when MsgChatDB has no open database.
 */
package com.sysavik.communicate.msgchat.database

import app.chat.ChatMessage

internal class LoadMsgChatCoroutine(
    private val uid: String,
    private val beforeDate: Long,
    private val count: Int,
    private val offset: Int
) : suspend () -> List<ChatMessage>? {

    override suspend fun invoke(): List<ChatMessage>? {
        val db = MsgChatDB.database ?: return null
        return db.msgChatDao.getMsgPage(uid, beforeDate, count, offset)
    }
}
