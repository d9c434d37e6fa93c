package com.sysavik.communicate.msgchat.chatview

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.DraftHolder
import chatevent.SendMsgEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatBus
import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import event.ResultEvent
import net.fennerel.lib.MultipleViewTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val sent = mutableListOf<SendMsgEvent>()

    @Subscribe
    fun onSend(e: SendMsgEvent) { sent += e }

    /** A private chat opened through the chat route sends the typed text to the peer and shows it in the list. */
    @Test
    fun chatOpenedThroughTheRouteSendsTheTypedText() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        MsgChatModule.init(app) // as CommonApp does
        UserProfileCache.getInstance().setUserId2("me-1")
        MsgChatModule.onLogin(DraftHolder().apply { draft = "me-1" })
        MsgChatBus.onLogin(ResultEvent(true, "me-1"))
        EventBus.getDefault().register(this)

        (RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService).openPrivateChat("peer-1")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_message).setText("hello")
        activity.findViewById<TextView>(R.id.bt_send).performClick()
        repeat(40) { Thread.sleep(100); ShadowLooper.idleMainLooper() } // the send runs on a database thread too
        EventBus.getDefault().unregister(this)

        assertEquals("", activity.findViewById<EditText>(R.id.et_message).text.toString())
        val msg = sent.single().msg
        assertEquals("peer-1", msg.peerUid)
        assertEquals("hello", msg.msg)
        val items = (activity.findViewById<RecyclerView>(R.id.chat_list).adapter as MultipleViewTypeAdapter).items
        assertTrue(items.any { it is MsgChatHolder && it.msgChat.msg == "hello" && it.msgChat.peerUid == "peer-1" })
    }
}
