package com.sysavik.communicate.msgchat.database

import app.chat.ChatMessage
import app.chat.ChatSession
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

/** The chat database that MsgChatModule opens for the signed-in user stores and pages messages and sessions. */
@RunWith(RobolectricTestRunner::class)
class MsgChatDBTest {

    private fun msg(id: String, peer: String, sent: Long) = ChatMessage().apply { msgId = id; peerUid = peer; msgSendDate = sent; msg = "m$id" }

    @Test
    fun storesAndPagesMessagesAndSessions() = runBlocking {
        MsgChatModule.application = RuntimeEnvironment.getApplication()
        val path = File(MsgChatModule.application.cacheDir, "u1/product_msgchat.db").absolutePath
        MsgChatDB.openDb(path)
        withTimeout(10_000) { while (MsgChatDB.execInMutex { it.openHelper.databaseName } != path) delay(20) }

        listOf(msg("a", "p1", 100), msg("b", "p1", 200), msg("c", "p1", 300), msg("d", "p2", 150)).forEach { MsgChatDB.saveImMsgSuspend(it) }
        // newest first, only this peer, only at or before the date, paged by count/offset
        assertEquals(listOf("b", "a"), MsgChatDB.loadMessages("p1", 250, 20, 0)!!.map { it.msgId })
        assertEquals(listOf("b"), MsgChatDB.loadMessages("p1", 300, 1, 1)!!.map { it.msgId })
        // the same msgId replaces the stored row
        MsgChatDB.saveImMsgSuspend(msg("a", "p1", 100).apply { msg = "edited" })
        assertEquals("edited", MsgChatDB.loadMessages("p1", 100, 5, 0)!!.single().msg)

        // a session is created on first load, then handed back for update
        MsgChatDB.loadAndSaveSession("p1") { old -> old ?: ChatSession().apply { peerUid = "p1"; sessionType = 2 } }
        val updated = MsgChatDB.loadAndSaveSession("p1") { old -> old!!.apply { unReadCount += 3 } }
        assertEquals(3, updated!!.unReadCount)
        assertEquals(listOf("p1"), MsgChatDB.loadChatSession(2)!!.map { it.peerUid })
        assertEquals(emptyList<ChatSession>(), MsgChatDB.loadChatSession(0))
    }
}
