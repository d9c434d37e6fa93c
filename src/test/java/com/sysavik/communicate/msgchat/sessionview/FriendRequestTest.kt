package com.sysavik.communicate.msgchat.sessionview

import android.view.View
import android.widget.TextView
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.FriendRequestBus
import com.sysavik.communicate.msgchat.MsgChatBus
import com.sysavik.communicate.msgchat.activity.FriendRequestActivity
import com.sysavik.communicate.msgchat.contactsview.ContactsActivity
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.click
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rowWith
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.user.person.PersonCenterActivity
import event.ResultEvent
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouterHolder

/** Friend requests from the program's start (CommonApp). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class FriendRequestTest {

    /** Another user's friend request shows in Friend requests (opened from the message centre); accepted there, the
     *  user shows in Contacts. My own request, once the other side accepts it, shows that user in my open Contacts at
     *  once, and its profile offers a private chat instead of "Add friend". */
    @Test
    fun aFriendRequestShowsAndOnceAcceptedTheUserIsAContact() {
        val (me, main, list) = ImTestSupport.onMessageTab()
        // the sign-in's ResultEvent, as the sign-in screen posts it (onMessageTab stores the session only)
        MsgChatBus.onLogin(ResultEvent(true, me))
        val friend = ImTestSupport.account()
        ImTestSupport.call(friend, "chat-service/ee/contact/add", mapOf("clientMessageId" to UUID.randomUUID().toString(),
            "data" to MessageContent.wrapContent("Let us be friends"), "messageType" to 0, "userId" to me))
        click(await("the Friend requests row") { rowWith(list, "Let us be friends") }.findViewById(R.id.chat_area))
        val requests = ImTestSupport.started(main, FriendRequestActivity::class.java)
        val request = await("the request listed") { rowWith(requests.findViewById(R.id.recyclerView), "Let us be friends") }
        click(request.findViewById<View>(R.id.btnAccept))

        click(main.findViewById<View>(R.id.iv_contacts))
        val contacts = ImTestSupport.started(main, ContactsActivity::class.java)
        await("the friend in Contacts") { rows(contacts.findViewById(R.id.list)).any { friend.nickname in it } }
        // the row shows the name over the ID, apart
        val (name, id) = rowWith(contacts.findViewById(R.id.list), friend.nickname)!!.let { row -> listOf(R.id.peer_name, R.id.tv_member_no).map { row.findViewById<TextView>(it) } }
        assertTrue("the name over the ID", name.height > 0 && name.bottom <= id.top && friend.uid in id.text)

        val other = ImTestSupport.account()
        val otherSide = ServerSession.Other(other.uid, other.token, "")
        // sent as the add-friend dialog sends it
        FriendRequestBus.sendAddFriendRequest(other.uid, "Hello")
        await("the request on the other side") { otherSide.get("chat-service/ee/contact/offline/messages").getAsJsonArray("data").size() > 0 }
        otherSide.get("chat-service/ee/contact/received?userId=$me&status=1")
        await("the accepting user in Contacts") { rows(contacts.findViewById(R.id.list)).any { other.nickname in it } }

        RouterHolder.getInstance().build("/person_center/activity").withString("target_id", other.uid).navigation()
        val profile = ImTestSupport.started(main, PersonCenterActivity::class.java)
        await("a private chat offered on the profile") { profile.getString(R.string.private_chat) in ServerSession.texts(profile.window.decorView) }
    }
}
