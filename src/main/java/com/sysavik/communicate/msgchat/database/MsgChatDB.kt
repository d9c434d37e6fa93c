/*
 * Holds the shared Room database handle for chat data and sends its work through one
 * CoroutineMutexTasker. openDb, deleteSession and saveMessage go through runInMutex, which
 * launches on GlobalScope and returns at once. Loads and saveImMsgSuspend go through
 * runInMutexSuspend, which suspends the caller until mutex.runTask returns the result. While
 * database is null, each operation returns null, an empty list or nothing instead of failing. The
 * Migration objects take the schema from version 1 to 5 and are registered when
 * MsgChatDBOpenDbClosure builds the database.
 */
package com.sysavik.communicate.msgchat.database

import com.sysavik.lib_common.util.CoroutineMutexTasker
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.chat.ChatMessage
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.ChatSession
import app.chat.FriendRequest

object MsgChatDB {
    /**
     * Shared with RunInMutexCoroutine; every read or write of database in this package happens
     * inside one of its runTask calls.
     */
    internal val mutex = CoroutineMutexTasker()

    /**
     * Null until the open task has run; each later openDb closes this handle before replacing it.
     */
    internal var database: ChatDataBase? = null

    /**
     * 初始化msg
     */
    fun openDb(dbPath: String) =
        runInMutex(MsgChatDBOpenDbClosure(dbPath))

    /**
     * Launches [onRun] without waiting for it; runs are serialized by [mutex].
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun runInMutex(onRun: suspend () -> Unit) {
        // The caller gets no result back, and an exception thrown by onRun goes to the coroutine's
        // exception handler, not to the caller.
        GlobalScope.launch(block = RunInMutexCoroutine(onRun))
    }

    /**
     * save chat msg
     */
    suspend fun saveImMsgSuspend(msg: ChatMessage) = runInMutexSuspend(SaveImMsgCoroutine(msg))

    /**
     * Returns null when no database is open, which is different from the empty page an open
     * database returns.
     */
    internal suspend fun loadMsgChat(uid: String, beforeDate: Long, count: Int, offset: Int) =
        runInMutexSuspend(LoadMsgChatCoroutine(uid, beforeDate, count, offset))

    /**
     * Suspends until mutex.runTask has run the wrapped lambda, then returns its value.
     */
    private suspend fun <T> runInMutexSuspend(onRun: suspend () -> T): T =
        mutex.runTask(RunInMutexSuspendCoroutine(onRun))

    /**
     * Passes the open database to onRun inside the mutex task; with no database, onRun is not
     * called and the result is null, the same value as when onRun itself returns null.
     */
    suspend fun <R> execInMutex(onRun: suspend (ChatDataBase) -> R): R? {
        return runInMutexSuspend {
            database?.let { onRun(it) }
        }
    }

    suspend fun loadChatSession(sessionType: Int): List<ChatSession>? {
        return runInMutexSuspend {
            database?.chatSessionDao?.getSessionsByType(sessionType)
        }
    }

    suspend fun loadFriendRequests(
        beforeDate: Long,
        count: Int,
        offset: Int
    ): List<FriendRequest> {
        return runInMutexSuspend {
            // Unlike loadChatSession, a missing database gives an empty list, so the caller cannot
            // tell it apart from having no requests before beforeDate.
            database?.friendRequestDao?.getRequestPage(beforeDate, count, offset) ?: emptyList()
        }
    }

    suspend fun loadAndSaveSession(peerUid: String, onInitSession: (ChatSession?) -> ChatSession?): ChatSession? {
        return runInMutexSuspend {
            // onInitSession is handed to the DAO and runs inside the mutex task; the result is
            // null when no database is open.
            database?.chatSessionDao?.loadAndSaveSession(peerUid, onInitSession)
        }
    }

    suspend fun loadAndSaveSession(
        sessionType: Int,
        onInitSession: (List<ChatSession>) -> List<ChatSession>
    ): List<ChatSession> {
        return runInMutexSuspend {
            // Returns an empty list when no database is open, so onInitSession is not called in
            // that case.
            database?.chatSessionDao?.loadAndSaveSessionsByType(sessionType, onInitSession) ?: emptyList()
        }
    }

    suspend fun deleteSession(
        session: ChatSession,
        callback: (() -> Unit)?,
    ) {
        // Although the function is declared suspend, it only launches this block and returns.
        // callback runs later on the GlobalScope coroutine, only after both deletes. It still runs
        // when no database is open, and it is skipped if either delete throws.
        runInMutex {
            database?.chatSessionDao?.deleteSession(session.peerUid)

            // The session row is deleted first, with a nullable peerUid. The message delete is
            // skipped when peerUid is null.
            session.peerUid?.let { peerUid -> database?.msgChatDao?.deleteMsgsByPeer(peerUid) }
            callback?.invoke()
        }
    }

    suspend fun loadMessages(
        uid: String, beforeDate: Long, count: Int, offset: Int
    ): List<ChatMessage>? {
        return runInMutexSuspend { database?.msgChatDao?.getMsgPage(uid, beforeDate, count, offset) }
    }

    suspend fun saveMessage(msg: ChatMessage) {
        // Launched without waiting, unlike saveImMsgSuspend, which suspends until its insert has
        // run.
        runInMutex { database?.msgChatDao?.insertMsg(msg) }
    }

    internal val chatMigration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added as a nullable column with no default, so existing rows read null for
            // sendFailCode.
            database.execSQL("ALTER TABLE msgchat ADD COLUMN `sendFailCode` INTEGER")
        }
    }

    internal val chatMigration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column names and types must match what Room expects for version 3, or Room's
            // schema check fails when the database opens.
            database.execSQL(
                "CREATE TABLE `friend_request` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`msgId` TEXT NOT NULL, " +
                        "`servicerMsgId` INTEGER NOT NULL, " +
                        "`peerUid` TEXT, " +
                        "`peerAvatar` TEXT, " +
                        "`peerNickname` TEXT, " +
                        "`msgType` INTEGER NOT NULL, " +
                        "`msg` TEXT, " +
                        "`status` INTEGER NOT NULL, " +
                        "`receiveDate` INTEGER NOT NULL)"
            )
            // A unique index allows only one row for each non-null peerUid; SQLite still allows
            // several rows where peerUid is NULL.
            database.execSQL(
                "CREATE UNIQUE INDEX `index_friend_request_peerUid` ON `friend_request` (`peerUid`)"
            )
            database.execSQL(
                "CREATE INDEX `index_friend_request_receiveDate` ON `friend_request` (`receiveDate`)"
            )

            // userId is the primary key, while id is only a NOT NULL column.
            database.execSQL(
                "CREATE TABLE `relationship` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`userId` TEXT PRIMARY KEY NOT NULL, " +
                        "`image` TEXT, " +
                        "`nickName` TEXT)"
            )
        }
    }
    internal val chatMigration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE relationship ADD COLUMN `specialNum` TEXT"
            )
        }
    }
    internal val chatMigration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL needs a default, so existing ChatSession rows get sessionType 0.
            database.execSQL(
                "ALTER TABLE ChatSession ADD COLUMN `sessionType` INTEGER NOT NULL default 0"
            )
        }
    }
}
