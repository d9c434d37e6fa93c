/*
 * Drives the add-friend dialog end to end on a stub server: it signs in a fresh account, lets the
 * chat module take that sign-in from the event bus, opens the dialog by its link over a bare
 * activity, checks the greeting and Send button, taps Send and polls the peer's offline contact
 * messages for the request. The chat module must hold the new uid before the dialog opens, so the
 * test waits for it first.
 */
package com.sysavik.communicate.msgchat.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatBus
import com.sysavik.module_av.ServerAccounts
import event.ResultEvent
import net.weltevo.runtime.Router
import net.weltevo.runtime.WelteVo
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import router.RouterHolder
import server.StubServer
import xk.DefaultInterceptor

@RunWith(RobolectricTestRunner::class)
class AddFriendRequestDialogTest {
    /** Add friend from a profile's link: the dialog offers "Hi, I'm <nickname>" and a Send button; a tap on it sends
     *  the request, which the other user's server inbox holds. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aFriendRequestIsSentByTouch() {
        StubServer.start()
        RouterHolder.init(RuntimeEnvironment.getApplication())
        // WelteVo.init runs only when no DefaultInterceptor is registered yet, so a later test in
        // the same process skips it.
        if (WelteVo.getInterceptors().interceptors().none { it is DefaultInterceptor }) WelteVo.init() // the app's links
        // The nanoTime remainder has up to eight digits and is padded with '1's to eight, e.g.
        // 4321 gives "11114321"; the "3" and "2" prefixes then give me and the peer different
        // numbers.
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        val me = ServerAccounts.signInApp("3$phone")
        MsgChatBus.myUid // the chat module, started with the app, hears the sign-in
        EventBus.getDefault().post(ResultEvent(true, me.uid)) // as the sign-in screen posts it
        ServerAccounts.await("the chat module signed in") { MsgChatBus.myUid == me.uid }
        val peer = ServerAccounts.other("2$phone")

        val profile = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router("showme://add_friend_request_dialog", profile).withParams(mapOf("peerUid" to peer.uid)).navigate()
        val dialog = ServerAccounts.await("the dialog") {
            // The await yields the dialog once the fragment exists and its dialog is showing;
            // until then the block returns null.
            profile.supportFragmentManager.fragments.filterIsInstance<AddFriendRequestDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }
        val text = dialog.findViewById<EditText>(R.id.etRequest).text.toString()
        assertTrue(text, text.startsWith("Hi, I'm ") && text.length > 8)
        val send = dialog.findViewById<View>(R.id.bvSend)
        // A non-zero size means the button was laid out at the 360 dp width.
        assertTrue(send.width > 0 && send.height > 0)
        assertEquals("Send", dialog.findViewById<TextView>(R.id.tvSend).text.toString())
        send.performClick()

        ServerAccounts.await("the request in the other user's inbox") {
            // The stored content must equal the wrapped form of the exact greeting shown, sent
            // from my uid.
            ServerAccounts.call(peer, "chat-service/ee/contact/offline/messages").getAsJsonArray("data")
                .any { it.asJsonObject.get("userId").asString == me.uid && it.asJsonObject.get("content").asString == MessageContent.wrapContent(text) }
        }
    }
}
