package com.sysavik.communicate.msgchat.sessionview

import android.widget.TextView
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rowWith
import com.sysavik.showme.CommonApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

/** The message centre's fixed rows from the program's start (CommonApp). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class MessageCentreRowsTest {

    /** "System messages" shows the user's unread notice (a guild application's) and "Friend requests" the request
     *  another user sent, each with its count. */
    @Test
    fun systemMessagesAndFriendRequestsShowTheirCountAndLastLine() {
        StubServer.start()
        val mobile = ImTestSupport.phone()
        val applied = ImTestSupport.call(ImTestSupport.account(mobile), "account-service/association/signup/apply", mapOf("assocId" to 101))
        assertEquals(applied.toString(), 0, applied.get("code").asInt)
        val (me, _, list) = ImTestSupport.onMessageTab(mobile)
        ImTestSupport.call(ImTestSupport.account(), "chat-service/ee/contact/add", mapOf("clientMessageId" to UUID.randomUUID().toString(),
            "data" to MessageContent.wrapContent("Let us be friends"), "messageType" to 0, "userId" to me))

        val system = await("the notice in System messages") { rowWith(list, "Your application to Morning Star Guild was sent; add your details to go on.") }
        assertEquals("1", system.findViewById<TextView>(R.id.unred_count).text.toString())
        val requests = await("the request in Friend requests") { rowWith(list, "Let us be friends") }
        assertEquals("1", requests.findViewById<TextView>(R.id.unred_count).text.toString())
    }
}
