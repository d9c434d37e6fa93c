/*
 * Holds the six session columns that ChatSessionDao.getSessionSummaries reads. fillFrom copies the
 * same fields from a full ChatSession, so loaded sessions and queried summaries share one shape.
 */
package com.sysavik.communicate.msgchat.database.dao

import androidx.room.ColumnInfo
import app.chat.ChatSession

class ChatSessionSummary {
    @JvmField
    @ColumnInfo(name = "peerUid")
    var peerUid: String? = null;

    @JvmField
    @ColumnInfo(name = "unReadCount")
    var unReadCount: Long = 0;

    @JvmField
    @ColumnInfo(name = "lastDate")
    var lastDate: Long = 0;

    @JvmField
    @ColumnInfo(name = "lastMsgType")
    var lastMsgType: Int = 0;

    @JvmField
    @ColumnInfo(name = "sessionType")
    var sessionType: Int = 0;

    @JvmField
    @ColumnInfo(name = "lastMsg")
    var lastMsg: String = "";


    /**
     * Returns this, so a caller can write ChatSessionSummary().fillFrom(session) in one
     * expression.
     */
    fun fillFrom(chatSession: ChatSession): ChatSessionSummary {
        peerUid = chatSession.peerUid;
        // Widened to Long to match this field's type.
        unReadCount = chatSession.unReadCount.toLong();
        lastDate = chatSession.lastDate;
        lastMsg = chatSession.lastMsg;
        lastMsgType = chatSession.lastMsgType;
        sessionType = chatSession.sessionType;
        return this;
    }
}
