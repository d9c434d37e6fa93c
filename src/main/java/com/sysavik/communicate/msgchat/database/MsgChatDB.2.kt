package com.sysavik.communicate.msgchat.database

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.ChatMessage
import app.chat.ChatSession
import app.chat.FriendRequest
import com.sysavik.lib_common.util.CoroutineMutexTasker
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope

object MsgChatDB {
    /**
     * Written inside a launched task and read from other coroutines, so every reader sees the
     * latest instance.
     */
    @Volatile
    private var database: ChatDataBase? = null

    private val mutex = CoroutineMutexTasker()

    // Launches the task on the main scope, serialized through the mutex
    private fun launchInScope(onRun: suspend () -> Unit) {
        // The caller does not wait for the task. Tasks are still serialized against runSynced and
        // exceInMuyex through the same mutex.
        mainScope.launch {
            mutex.runTask {
                onRun()
            }
        }
    }

    private suspend fun <R> runSynced(onRun: suspend () -> R): R {
        return mutex.runTask {
            onRun()
        }
    }

    fun openDb(dbPath: String) {
        launchInScope {
            // Reopens only when a different path is requested. Asking again for the already-open
            // path returns early and keeps the current instance.
            synchronized(this) {
                if (database != null) {
                    // Close the current database only when another one is requested
                    if (database?.openHelper?.databaseName.equals(dbPath)
                            .not()
                    ) {
                        database?.close()
                    } else {
                        return@synchronized
                    }
                }
                // Upgrades without a registered migration path drop and recreate the tables, so
                // any schema version change needs a matching Migration in this list to keep user
                // data.
                database =
                    Room.databaseBuilder(appContext, ChatDataBase::class.java, dbPath)
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5
                        )
                        .fallbackToDestructiveMigration().build()
            }
        }
    }

    /**
     * Returns null when no database has been opened yet, instead of waiting for one.
     */
    suspend fun <R> exceInMuyex(onRun: suspend (ChatDataBase) -> R): R? {
        return mutex.runTask {
            database?.let { onRun(it) }
        }
    }

    suspend fun loadChatSession(sessionType: Int): List<ChatSession>? {
        return runSynced {
            database?.messageDao?.getSessionsByType(sessionType)
        }
    }

    suspend fun loadFriendRequests(
        beforeDate: Long,
        count: Int,
        offset: Int
    ): List<FriendRequest> {
        return runSynced {
            // Returns an empty list when no database is open, so callers cannot tell this apart
            // from having no requests.
            database?.relationshipDao?.getRequestPage(beforeDate, count, offset) ?: emptyList()
        }
    }

    suspend fun loadAndSaveSession(peerUid: String, onInitSession: (ChatSession) -> ChatSession?): ChatSession? {
        return runSynced {
            database?.messageDao?.loadAndSaveSession(peerUid, onInitSession)
        }
    }

    suspend fun loadAndSaveSession(
        sessionType: Int,
        onInitSession: (List<ChatSession>) -> List<ChatSession>?
    ): List<ChatSession> {
        return runSynced {
            database?.messageDao?.loadAndSaveSessionsByType(sessionType, onInitSession) ?: emptyList()
        }
    }

    suspend fun deleteSession(
        session: ChatSession,
        callback: (() -> Unit)?,
    ) {
        // The deletes run later in the launched task, so this function returns before they finish.
        // The callback fires only after both deletes have run inside the mutex.
        launchInScope {
            database?.messageDao?.deleteSession(session.peerUid)

            session.peerUid?.let { peerUid -> database?.groupDao?.deleteMsgsByPeer(peerUid) }
            callback?.invoke()
        }
    }

    suspend fun loadMessages(
        uid: String, beforeDate: Long, count: Int, offset: Int
    ): List<ChatMessage>? {
        return runSynced { database?.groupDao?.loadMsgsByPeer(uid, beforeDate, count, offset) }
    }

    suspend fun saveMessage(msg: ChatMessage) {
        // This is fire-and-forget, so a read issued right after this call may not see the message.
        launchInScope { database?.groupDao?.insertMsg(msg) }
    }

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE msgchat ADD COLUMN `sendFailCode` INTEGER")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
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
            // Allows at most one friend request row per peerUid. Rows with a null peerUid are not
            // constrained by this index.
            database.execSQL(
                "CREATE UNIQUE INDEX `index_friend_request_peerUid` ON `friend_request` (`peerUid`)"
            )
            database.execSQL(
                "CREATE INDEX `index_friend_request_receiveDate` ON `friend_request` (`receiveDate`)"
            )

            database.execSQL(
                "CREATE TABLE `relationship` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`userId` TEXT PRIMARY KEY NOT NULL, " +
                        "`image` TEXT, " +
                        "`nickName` TEXT)"
            )
        }
    }
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE relationship ADD COLUMN `specialNum` TEXT"
            )
        }
    }
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a default when adding a NOT NULL column. Existing sessions get
            // sessionType 0.
            database.execSQL(
                "ALTER TABLE ChatSession ADD COLUMN `sessionType` INTEGER NOT NULL default 0"
            )
        }
    }

}
