package com.sysavik.lib_showme.im.immgr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.chat.summary.MessageContent
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.communicate.msgchat.chatview.TextChatMessage
import com.sysavik.lib_showme.im.immgr.ImTestSupport.Account
import com.sysavik.lib_showme.im.immgr.ImTestSupport.account
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.click
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaResult
import com.sysavik.module_main.MainActivity
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.user.R
import com.sysavik.user.login.LoginActivity
import java.util.UUID
import net.fennerel.lib.MultipleViewTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** Private messages from the program's start (CommonApp), through the mimo module's stand-in and the IM server's
 *  (stubs/mimo_module, stubs/server/ImHub.kt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class PrivateChatTest {

    /** A private message of [from] to [to], as the chat screen sends it (a text message carries {"content": text}). */
    private fun sendPrivate(from: Account, to: Account, text: String) {
        val sent = ImTestSupport.call(from, "chat-service/ee/chat/p2p", mapOf("clientMessageId" to UUID.randomUUID().toString(),
            "data" to MessageContent.wrapContent(text), "messageType" to 0, "userId" to to.uid, "busiType" to 0))
        assertEquals(sent.toString(), 200, sent.get("status").asInt)
    }

    /** Signs [mobile] in on the sign-in screen that the Me tab opens for a signed-out user: the password form. */
    private fun signInOnScreen(main: MainActivity, mobile: String) {
        click(main.findViewById<View>(com.sysavik.lib_showme.R.id.tab_5))
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun form(): Fragment = login.supportFragmentManager.findFragmentById(R.id.fl_layout)!!
        click(form().requireView().findViewById(R.id.tv_skip_pwd_login))
        val view = form().requireView()
        click(view.findViewById(R.id.tv_choose_area))
        val pick = shadowOf(login).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectCodeMsgAreaActivity::class.java, pick.intent).setup().get()
        val areas = picker.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val position = (areas.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SelectCodeMsgAreaResult, *>).data.indexOfFirst { it.code == "886" }
        areas.scrollToPosition(position)
        areas.measure(0, 0)
        areas.layout(0, 0, 1080, 2000)
        click(areas.findViewHolderForAdapterPosition(position)!!.itemView)
        shadowOf(login).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        view.findViewById<EditText>(R.id.et_phone_num).setText(mobile)
        view.findViewById<EditText>(R.id.et_input_login_password).setText("secret")
        click(view.findViewById(R.id.pl_layout))
        click(view.findViewById(R.id.tv_login))
        await("the sign-in") { login.isFinishing }
    }

    /** The row of the chat list whose last message is [text], laid out as a phone shows the list; null when none. */
    private fun sessionRow(sessions: RecyclerView, text: String): View? {
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        sessions.layout(0, 0, 1080, 2000)
        return (0 until sessions.childCount).map { sessions.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(com.sysavik.communicate.R.id.last_msg)?.text?.toString() == text }
    }

    /** A private message sent to a user who is signed out reaches the user's chat list (the message tab's sessions)
     *  when the user signs in on the app, as one unread message that the chat opened from it shows; one sent while
     *  the user is signed in comes over the IM at once. */
    @Test
    fun privateMessagesReachTheChatListOfTheUser() {
        StubServer.start()
        UserProfileCache.getInstance().clearUserId()
        val mobile = ImTestSupport.phone()
        val reader = account(mobile) // has an account, and is signed out on the app
        val writer = account()
        sendPrivate(writer, reader, "Are you coming tonight?")

        val main = ProgramStart.launch() as MainActivity
        signInOnScreen(main, mobile)
        // back from the sign-in screen, the main screen comes to the front again
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        await("the IM connected") { IMManagerImpl.getInstance().isCurrentUser(reader.uid) }

        click(main.findViewById<View>(com.sysavik.lib_showme.R.id.tab_4))
        val sessions = main.findViewById<View>(com.sysavik.communicate.R.id.rv_session) as RecyclerView
        val row = await("the message in the chat list") { sessionRow(sessions, "Are you coming tonight?") }
        assertEquals("1", row.findViewById<TextView>(com.sysavik.communicate.R.id.unred_count).text.toString())
        // the session opens the chat with the writer, which shows the message
        click(row.findViewById(com.sysavik.communicate.R.id.chat_area))
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        val lines = chat.findViewById<RecyclerView>(com.sysavik.communicate.R.id.chat_list).adapter as MultipleViewTypeAdapter
        await("the message in the chat") { lines.items.any { it is TextChatMessage && it.data() == "Are you coming tonight?" && it.msgChat.peerUid == writer.uid } }

        sendPrivate(writer, reader, "I am at the door")
        await("the new message in the chat list") { rows(sessions).any { it.contains("I am at the door") } }
    }
}
