package com.sysavik.communicate.msgchat.sessionview

import android.view.View
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.activity.FriendRequestActivity
import com.sysavik.communicate.msgchat.contactsview.ContactsActivity
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.click
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rowWith
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.showme.CommonApp
import java.util.UUID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Friend requests from the program's start (CommonApp). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class FriendRequestTest {

    /** Another user's friend request shows in Friend requests (opened from the message centre); accepted there, the
     *  user shows in Contacts. */
    @Test
    fun aFriendRequestShowsAndOnceAcceptedTheUserIsAContact() {
        val (me, main, list) = ImTestSupport.onMessageTab()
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
    }
}
