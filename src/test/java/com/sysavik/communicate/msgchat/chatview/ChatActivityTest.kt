package com.sysavik.communicate.msgchat.chatview

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessage
import app.chat.session.SessionModels.ChatSessionItem
import app.chat.summary.MessageContent
import app.event.DraftHolder
import chatevent.MsgsReceivedEvent
import chatevent.SendMsgEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.MsgChatBus
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import event.ResultEvent
import net.fennerel.lib.MultipleViewTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val sent = mutableListOf<SendMsgEvent>()

    @Subscribe
    fun onSend(e: SendMsgEvent) { sent += e }

    /** The chat module as CommonApp starts it (once per process: it registers on the event bus). Robolectric starts
     *  SystemClock anew for each test, while the module keeps the server time it took against the clock of an earlier
     *  test (chat pages load the messages before that time): it takes it anew, as in a process of its own. */
    private fun initChatModule() {
        if (!EventBus.getDefault().isRegistered(MsgChatModule)) MsgChatModule.init(RuntimeEnvironment.getApplication())
        MsgChatModule::class.java.getDeclaredField("serverTimeBase").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** A private chat opened through the chat route sends the typed text to the peer and shows it in the list. */
    @Test
    fun chatOpenedThroughTheRouteSendsTheTypedText() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        initChatModule()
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
        assertEquals("hello", MessageContent.extractContent(msg.msg))
        val items = (activity.findViewById<RecyclerView>(R.id.chat_list).adapter as MultipleViewTypeAdapter).items
        assertTrue(items.any { it is TextChatMessage && it.data() == "hello" && it.msgChat.peerUid == "peer-1" })
    }

    /** A received batch whose first message is for another peer still shows the open chat's message after it. */
    @Test
    fun openChatShowsItsMessageAfterAnotherPeersInOneBatch() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        initChatModule()
        UserProfileCache.getInstance().setUserId2("me-1")
        MsgChatModule.onLogin(DraftHolder().apply { draft = "me-1" })
        MsgChatBus.onLogin(ResultEvent(true, "me-1"))
        (RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService).openPrivateChat("peer-1")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fun msg(peer: String, text: String) = ChatMessage().apply { peerUid = peer; msgId = "$peer-m"; msg = """{"content":"$text"}""" }
        ChatViewHelper.onReceiveMsgEvent(MsgsReceivedEvent(listOf(msg("peer-2", "elsewhere"), msg("peer-1", "for you"))))
        repeat(40) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

        val items = (activity.findViewById<RecyclerView>(R.id.chat_list).adapter as MultipleViewTypeAdapter).items
        assertTrue(items.any { it is TextChatMessage && it.data() == "for you" })
    }

    /** A private message sent to a signed-out account waits on the server; when that account signs in, the message
     *  centre lists the sender's session with one unread message, and the chat opened from it shows the message. */
    @Test
    fun messageToASignedOutUserShowsInItsMessageCentreAtSignIn() {
        ServerSession.start()
        initChatModule()
        val phone = ServerSession.phone()
        val target = ServerSession.other(phone, "secret1")
        val sender = ServerSession.other()
        val sent = sender.post("chat-service/ee/chat/p2p",
            """{"clientMessageId":"${sender.uid}-1","data":"{\"content\":\"hello from afar\"}","messageType":0,"userId":"${target.uid}","busiType":0}""")
        assertEquals(200, sent.get("status").asInt)

        // the target signs in on the app (LoginPresenter: the session stored, then the sign-in result posted)
        assertEquals(target.uid, ServerSession.signIn(phone, "secret1"))
        EventBus.getDefault().post(ResultEvent(true, target.uid))
        val centre = RouterHolder.getInstance().build("/message/fragment").navigation() as Fragment
        val host = ServerSession.host(centre)
        val sessions = host.findViewById<RecyclerView>(R.id.rv_session)
        fun session() = (sessions.adapter as MultipleViewTypeAdapter).items.filterIsInstance<ChatSessionItem>()
            .firstOrNull { it.session.peerUid == sender.uid }
        assertTrue("the session is listed", ServerSession.await(10_000) { session()?.session?.unReadCount == 1 && session()?.nickName?.isNotEmpty() == true })
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        sessions.layout(0, 0, 1080, 2000)
        val row = (0 until sessions.childCount).map { sessions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.peer_name)?.text == session()!!.nickName }
        assertEquals("1", row.findViewById<TextView>(R.id.unred_count).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.unred_count).visibility)
        assertEquals("hello from afar", row.findViewById<TextView>(R.id.last_msg).text.toString())

        row.findViewById<View>(R.id.chat_area).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.chat_list)
        assertTrue("the chat shows the message", ServerSession.await(10_000) {
            (list.adapter as MultipleViewTypeAdapter).items.any { it is TextChatMessage && it.data() == "hello from afar" && it.msgChat.peerUid == sender.uid && !it.msgChat.isSendByMe }
        })
        // the app acknowledged it, so the server lists it no more as waiting
        // (asked with the app's session: its sign-in ended the earlier one)
        val signedIn = ServerSession.Other(target.uid, UserProfileCache.getInstance().token, "")
        assertTrue(ServerSession.await(5_000) { signedIn.get("chat-service//ee/chat/offline/messages").getAsJsonArray("data").size() == 0 })
        assertFalse(UserProfileCache.getInstance().userId2.isNullOrEmpty())
        UserProfileCache.getInstance().setUserId2("")
    }

    /** In the chat with a friend, the delete-friend dialog of the chat's more menu keeps the friend on "Not now" and
     *  deletes it on Confirm. */
    @Test
    fun deleteFriendDialogKeepsTheFriendOnNotNowAndDeletesOnConfirm() {
        ServerSession.start()
        initChatModule()
        val me = ServerSession.signIn(ServerSession.phone())
        MsgChatModule.onLogin(DraftHolder().apply { draft = me })
        val friend = ServerSession.other()
        friend.post("chat-service/ee/contact/add", """{"clientMessageId":"${friend.uid}-f","data":"{\"content\":\"hi\"}","messageType":0,"userId":"$me"}""")
        ServerSession.Other(me, UserProfileCache.getInstance().token, "").get("chat-service/ee/contact/received?userId=${friend.uid}&status=1")
        fun friends() = server.MessageState.areFriends(me.toLong(), friend.uid.toLong())
        assertTrue(friends())
        ServerSession.dropLostPosts(ChatPageController.instance.loadingState)
        (RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService).openPrivateChat(friend.uid)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        fun tapInDeleteDialog(button: Int) {
            assertTrue(ServerSession.await { ChatPageController.instance.loadingState.value == true })
            chat.findViewById<View>(R.id.iv_more).performClick()
            assertTrue(ServerSession.clickView(shadowOf(chat.application).latestPopupWindow.contentView, chat.getString(R.string.communicate_menu_delete_friend)))
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }
        tapInDeleteDialog(R.id.tv_cancel)
        ServerSession.await(2_000) { false } // time for a delete to reach the server
        assertTrue("still friends after Not now", friends())
        tapInDeleteDialog(R.id.tv_comfirm)
        assertTrue("the friend deleted", ServerSession.await { !friends() })
    }

    /** The chat adapter makes its own and its guest rows with the context of the list they go in. */
    @Test
    fun chatAdapterMakesRowsInTheListsContext() {
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        for (viewType in 0..1) assertEquals(list.context, ChatAdapter().onCreateViewHolder(list, viewType).itemView.context)
    }

    /** A list showing the chat adapter lays out (empty) instead of crashing the screen. */
    @Test
    fun listWithTheChatAdapterLaysOut() {
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context); adapter = ChatAdapter() }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertEquals(0, list.childCount)
    }
}
