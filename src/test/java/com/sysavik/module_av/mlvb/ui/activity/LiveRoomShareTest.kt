package com.sysavik.module_av.mlvb.ui.activity

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.module_av.lantaren.share.dialog.LantaRenShareDialog
import com.sysavik.module_av.lantaren.share.dialog.LantaRenShareFriendDialog
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import event.ResultEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.net.URLEncoder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomShareTest {
    /** The chat module that CommonApp starts takes the app's static event bus, and the IM stays signed in as the
     *  test's user: the next test's app starts the module afresh and signs its own user in. */
    @org.junit.After
    fun chatModuleAndImLetGo() {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(com.sysavik.communicate.msgchat.MsgChatModule)) bus.unregister(com.sysavik.communicate.msgchat.MsgChatModule)
        com.sysavik.lib_showme.im.immgr.IMManagerImpl.getInstance().logout()
    }

    /** Waits for [done] while the main clock moves a frame at a time and the room's dialogs are drawn each frame, as a
     *  phone draws its windows (Compose measures what it adds after a window's first layout when that window draws). */
    private fun frames(room: FragmentActivity, done: () -> Boolean) = ServerSession.await(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        room.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .filter { it.width > 0 && it.height > 0 }
            .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        done()
    }

    /** The audience's share button opens the room's share dialog; its "Friends" lists the viewer's friends (the
     *  server's contacts), and inviting one sends that friend the room in a chat message. */
    @Test
    fun theShareButtonSharesTheRoomWithAFriend() {
        StubServer.start()
        val phone = ServerSession.phone()
        val friend = LiveRooms.peer()
        val me = ServerSession.other(phone, "secret1") // the viewer's account, befriended earlier
        friend.post("chat-service/ee/contact/add", mapOf("userId" to me.uid, "clientMessageId" to "add-${friend.uid}", "messageType" to "0"))
        me.get("chat-service/ee/contact/received?userId=${friend.uid}&status=1")
        friend.connectIm()
        val host = LiveRooms.peer()
        val room = LiveRooms.watch(host, LiveRooms.peer(), phone)
        // the sign-in screen's word that the viewer signed in (LoginPresenter): the chat module fetches its contacts
        EventBus.getDefault().post(ResultEvent(true, me.uid))
        val contacts = CoroutineScope(Dispatchers.IO).async { while (RelationshipBus.getAllRelationship().isEmpty()) delay(50) }
        assertTrue("the contacts come", ServerSession.await { contacts.isCompleted })
        room.findViewById<View>(R.id.liveroom_play_share).performClick()
        assertTrue(ServerSession.await { room.supportFragmentManager.fragments.any { it is LantaRenShareDialog && it.isAdded } })
        val share = room.supportFragmentManager.fragments.first { it is LantaRenShareDialog }
        assertTrue("Friends", ServerSession.clickText(share.requireView(), room.getString(R.string.lantaren_share_elefriend)))

        var friends: View? = null
        assertTrue("the friend is listed", frames(room) {
            friends = room.supportFragmentManager.fragments.firstOrNull { it is LantaRenShareFriendDialog && it.isAdded }?.view
            friends?.let { ServerSession.texts(it).contains("ID:${friend.uid}") } == true
        })
        assertTrue("Invite", ServerSession.clickText(friends!!, room.getString(R.string.mytab_invite_sys_invite)))
        assertTrue(frames(room) { ServerSession.texts(friends!!).contains(room.getString(R.string.lantaren_invited)) })
        val shared = CompletableFuture.supplyAsync { friend.messages() } // the friend's device waits for its messages
        assertTrue("the friend gets the room's share", ServerSession.await(10_000) { shared.isDone } && shared.get().any { it.contains(host.uid) })
    }

    /** The share dialog's "Copy link" puts the watched room's link on the clipboard: the link names the room's host. */
    @Test
    fun copyingTheLinkCopiesTheHostsRoom() {
        StubServer.start()
        val host = LiveRooms.peer()
        val room = LiveRooms.watch(host, LiveRooms.peer())
        room.findViewById<View>(R.id.liveroom_play_share).performClick()
        assertTrue(ServerSession.await { room.supportFragmentManager.fragments.any { it is LantaRenShareDialog && it.isAdded } })
        val share = room.supportFragmentManager.fragments.first { it is LantaRenShareDialog }
        assertTrue("Copy link", ServerSession.clickText(share.requireView(), room.getString(R.string.share_copy)))
        val link = { room.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() }
        assertTrue("${link()}", ServerSession.await { link()?.contains(URLEncoder.encode("anchorId=${host.uid}", "UTF-8")) == true })
    }
}
