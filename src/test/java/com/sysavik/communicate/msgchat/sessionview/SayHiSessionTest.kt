/*
 * Drives the signed-in app to its message tab, has a second account send a greeting over plain
 * HTTP, then follows it from the message centre's row into the say-hi screen and turns greetings
 * off there. The checks switch between what the screens show, read after idling the main looper,
 * and what the server reports for the signed-in account, so each await polls until both agree.
 */
package com.sysavik.communicate.msgchat.sessionview

import android.widget.CheckedTextView
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.hello.SayHiActivity
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rowWith
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Say-hi sessions from the program's start (CommonApp). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class SayHiSessionTest {

    /** Another user's say-hi (busiType 1) shows as the message centre's "Say hi" row, which opens the say-hi
     *  sessions with the sender's. */
    @Test
    fun aSayHiShowsInTheSayHiSessions() {
        val (me, main, list) = ImTestSupport.onMessageTab()
        val stranger = ImTestSupport.account()
        // busiType 1 marks this p2p message as a greeting, and the random clientMessageId gives
        // each run's message its own id.
        ImTestSupport.call(stranger, "chat-service/ee/chat/p2p", mapOf("clientMessageId" to UUID.randomUUID().toString(),
            "data" to MessageContent.wrapContent("Hi there"), "messageType" to 0, "userId" to me, "busiType" to 1))
        val row = await("the Say hi row") { rowWith(list, "Hi there") }
        // One greeting from one sender must give an unread count of exactly "1" on the row.
        assertEquals("1", row.findViewById<android.widget.TextView>(R.id.unred_count).text.toString())
        ImTestSupport.click(row.findViewById(R.id.chat_area))
        val sayHi = ImTestSupport.started(main, SayHiActivity::class.java)
        await("the sender's session") { rows(ImTestSupport.firstList(sayHi)).any { "Hi there" in it } }
        // "Don't receive greetings", tapped there, turns them off for this account
        val refuse = sayHi.findViewById<CheckedTextView>(R.id.btnUnReceive)
        // The button must be laid out and labelled before the click, so a hidden or empty button
        // fails here rather than as a click that does nothing.
        assertTrue(refuse.isShown && refuse.width > 0 && refuse.text.isNotBlank())
        ImTestSupport.click(refuse)
        // A server session for the signed-in user, built from the app's stored token, so the
        // setting is read as that account sees it.
        val mine = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
        // Polling waits until both the button's checked state and the server's data value of 1
        // show the refusal.
        await("greetings refused") { refuse.isChecked && mine.get("chat-service/ee/contact/greeting/get").get("data").asInt == 1 }
    }
}
