/*
 * Stores and reads ChatSession rows by peerUid or by sessionType, and also offers a lighter
 * summary read. Inserts replace any existing row with the same key. The two @Transaction methods
 * each read the stored rows, pass them to a caller callback, and write back whatever the callback
 * returns, all inside one Room transaction.
 */
package com.sysavik.communicate.msgchat.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.ChatSession

@Dao
interface ChatSessionDao {
    @Query("select * from ChatSession where peerUid=:peerUid")
    suspend fun getSession(peerUid: String): ChatSession? ;

    @Query("select peerUid,unReadCount,lastDate,lastMsg,lastMsgType,sessionType from ChatSession")
    suspend fun getSessionSummaries(): List<ChatSessionSummary>;

    @Query("select * from ChatSession where sessionType=:sessionType")
    suspend fun getSessionsByType(sessionType:Int):List<ChatSession>;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(data: ChatSession);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSessions(datas:List<ChatSession>);

    @Transaction
    suspend fun loadAndSaveSession(peerUid: String, onInitSession:(ChatSession?)->ChatSession?):ChatSession?{
        val session=getSession(peerUid);
        val newSession=onInitSession(session);
        // A null result from the callback skips the write but leaves any existing row in place, so
        // it cannot be used to delete a session.
        if(newSession!=null) insertSession(newSession);
        return newSession;
    }

    @Transaction
    suspend fun loadAndSaveSessionsByType(sessionType: Int, onInitSession:(List<ChatSession>)->List<ChatSession>):List<ChatSession>{
        var sessions=getSessionsByType(sessionType);
        sessions=onInitSession(sessions);
        // Each returned session replaces its stored row. Sessions the callback drops from the list
        // stay in the table.
        insertSessions(sessions);
        return sessions;
    }

    @Query("delete from chatsession where peerUid=:peerUid")
    suspend fun deleteSession(peerUid: String?):Unit;
}
