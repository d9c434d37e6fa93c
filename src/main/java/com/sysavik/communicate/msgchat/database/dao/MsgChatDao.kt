/*
 * Stores ChatMessage rows in the MsgChat table, keyed by msgId and grouped by peerUid. It offers
 * newest-first paging per peer, single-message load-and-save inside a transaction, and bulk
 * inserts that either replace existing rows or skip them.
 */
package com.sysavik.communicate.msgchat.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.ChatMessage

@Dao
interface MsgChatDao {
    /**
     * Paging works like the friend-request query but is limited to one peer. Messages sent at or
     * before beforeDate are skipped in steps of offset.
     */
    @Query("select * from MsgChat where peerUid=:uid and :beforeDate >= msgSendDate order by msgSendDate desc limit :count offset :offset")
    suspend fun getMsgPage(uid: String,beforeDate:Long, count: Int,offset:Int): List<ChatMessage>


    @Query("select * from MsgChat where msgId=:msgId")
    suspend fun getMsg(msgId: String): ChatMessage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMsg(data: ChatMessage)

    @Transaction
    suspend fun loadAndSaveMsg(msgId: String, onInit: (ChatMessage?)->ChatMessage?): ChatMessage?{
        val msg=getMsg(msgId);
        val newMsg=onInit(msg);
        // A null from onInit writes nothing and leaves the stored message unchanged.
        newMsg?.let {
            insertMsg(it);
        }
        return newMsg;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMsgs(datas:List<ChatMessage>)

    /**
     * Returns only the ids already stored. A caller can compare this list with its input to find
     * new messages.
     */
    @Query("select msgId from MsgChat where msgId in (:msgIds)")
    suspend fun getExistingMsgIds(msgIds:List<String>):List<String>;

    /**
     * IGNORE keeps existing rows and inserts only messages whose key is not yet stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMsgsIfAbsent(datas:List<ChatMessage>)

    /**
     * Removes every message for the peer. The ChatSession row for that peer is not touched here.
     */
    @Query("delete from `msgchat` where peerUid=:peerUid")
    suspend fun deleteMsgsByPeer(peerUid: String):Unit;
}
