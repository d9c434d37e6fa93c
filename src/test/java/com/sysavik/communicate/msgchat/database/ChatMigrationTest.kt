/*
 * Builds a version-4 chat database by hand at the path MsgChatDB is told to open: four tables with
 * their indices and one ChatSession row. The test then opens the file through MsgChatDB and loads
 * sessions with the argument 0. The test does not assume openDb has finished when it returns: it
 * polls inside execInMutex until the open helper names this file, and only then reads. Passing
 * means the open keeps the row's peerUid and its unReadCount of 4.
 */
package com.sysavik.communicate.msgchat.database

import android.database.sqlite.SQLiteDatabase
import com.sysavik.communicate.msgchat.MsgChatModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A chat database left by the previous version (4) is migrated on open: old sessions stay, as private chats (type 0). */
@RunWith(RobolectricTestRunner::class)
class ChatMigrationTest {

    @Test
    fun version4DatabaseKeepsItsSessions() = runBlocking {
        // The application must be set before its cacheDir is used for the path.
        MsgChatModule.application = RuntimeEnvironment.getApplication()
        // Creates the parent directories so that the SQLite open below can create the file.
        val file = File(MsgChatModule.application.cacheDir, "u2/product_msgchat.db").apply { parentFile!!.mkdirs() }
        // use closes the handle, so the hand-built schema and the version number are written and
        // released before MsgChatDB opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `msgchat` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `servicerMsgId` INTEGER NOT NULL, `peerUid` TEXT, `msgType` INTEGER NOT NULL, `msg` TEXT, `msgSendDate` INTEGER NOT NULL, `msgReceiveDate` INTEGER NOT NULL, `isSendByMe` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `sendFailCode` INTEGER, `msgId` TEXT NOT NULL)")
            db.execSQL("CREATE INDEX `index_msgchat_peerUid_msgReceiveDate` ON `msgchat` (`peerUid`, `msgReceiveDate`)")
            db.execSQL("CREATE UNIQUE INDEX `index_msgchat_msgId` ON `msgchat` (`msgId`)")
            // This ChatSession table has no session-type column, yet loadChatSession(0) must still
            // return the row, so the open has to bring old rows under type 0.
            db.execSQL("CREATE TABLE `ChatSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `peerUid` TEXT, `unReadCount` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `lastMsg` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMsgId` TEXT NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX `index_ChatSession_peerUid` ON `ChatSession` (`peerUid`)")
            db.execSQL("CREATE INDEX `index_ChatSession_unReadCount` ON `ChatSession` (`unReadCount`)")
            db.execSQL("CREATE TABLE `friend_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT NOT NULL, `servicerMsgId` INTEGER NOT NULL, `peerUid` TEXT, `peerAvatar` TEXT, `peerNickname` TEXT, `msgType` INTEGER NOT NULL, `msg` TEXT, `status` INTEGER NOT NULL, `receiveDate` INTEGER NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX `index_friend_request_peerUid` ON `friend_request` (`peerUid`)")
            db.execSQL("CREATE INDEX `index_friend_request_receiveDate` ON `friend_request` (`receiveDate`)")
            db.execSQL("CREATE TABLE `relationship` (`id` INTEGER NOT NULL, `userId` TEXT PRIMARY KEY NOT NULL, `image` TEXT, `nickName` TEXT, `specialNum` TEXT)")
            // unReadCount 4 is the value checked after the migration; peerUid p7 identifies the
            // row.
            db.execSQL("INSERT INTO ChatSession (peerUid, unReadCount, lastDate, lastMsg, lastMsgType, lastMsgId) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("p7", 4, 1000, "hi", 1, "m1"))
            // The stored version 4 is what makes the later open treat the file as an older schema
            // and run its migration.
            db.version = 4
        }

        MsgChatDB.openDb(file.absolutePath)
        // Waits at most 10 seconds, checking every 20 ms.
        withTimeout(10_000) { while (MsgChatDB.execInMutex { it.openHelper.databaseName } != file.absolutePath) delay(20) }
        val sessions = MsgChatDB.loadChatSession(0)!!
        assertEquals(listOf("p7"), sessions.map { it.peerUid })
        assertEquals(4, sessions.single().unReadCount)
    }
}
