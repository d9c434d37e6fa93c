package com.sysavik.lib_showme.gift

import android.widget.TextView
import com.sysavik.communicate.msgchat.activity.MsgChatActivity
import com.sysavik.lib_showme.R
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Wallets

@RunWith(RobolectricTestRunner::class)
class SendGiftServiceTest {
    /** The live room's gift button opens the gift panel, which shows the noble coins the user holds; the panel is kept
     *  and reused, and closing the room dismisses it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun giftButtonOpensThePanelAndClosingTheRoomDismissesIt() {
        ServerSession.start()
        // a signed-in user holding 40 noble coins (the wallet's coin type 2)
        val uid = ServerSession.signIn(ServerSession.phone()).toLong()
        Wallets.credit(uid, 40, 2)
        // the panel follows the lifecycle of the app screen on top (a BaseActivity: the room, or the chat screens)
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java).setup().get()
        val service = SendGiftService(activity, false, 1)

        service.showGiftV2(false)
        ShadowLooper.idleMainLooper()
        val panel = service.giftSendV2Dialog
        assertNotNull(panel)
        assertTrue(panel!!.isShowing)
        // the panel's noble coin count: the coins held, as the server answers them
        val coins = panel.findViewById<TextView>(R.id.tv_coin_nobility_num)!!
        ServerSession.await(10_000) { coins.isShown && coins.text.toString() == Wallets.balance(uid, 2).toString() }
        assertEquals("40", coins.text.toString())
        assertTrue(coins.isShown)

        service.showGiftV2(false)
        assertSame(panel, service.giftSendV2Dialog)

        service.dismissDialogs(false)
        assertTrue(panel.isShowing)
        service.dismissDialogs(true)
        assertFalse(panel.isShowing)
    }

    /** A suit gift's combo countdown runs out while the panel is open: the panel handles the end of the suit and
     *  stays open. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun suitComboEndingKeepsThePanelOpen() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java).setup().get()
        val service = SendGiftService(activity, false, 1)

        service.showGiftV2(false)
        ShadowLooper.idleMainLooper()
        val panel = service.giftSendV2Dialog!!
        assertTrue(panel.isShowing)

        // the send bar's suit countdown ends at once and reports the finished suit's gift
        panel.sendBarView!!.setSuitGiftFinishUI(1L, 0L)
        ShadowLooper.idleMainLooper()
        assertTrue(panel.isShowing)
    }
}
