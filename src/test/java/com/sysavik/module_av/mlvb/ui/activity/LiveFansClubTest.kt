package com.sysavik.module_av.mlvb.ui.activity

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.span.MedalSpan
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCyvaLiaOverView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebView
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaCharming
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaMember
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import com.sysavik.user.mine.fans.FansMedalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.Wallets
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveFansClubTest {
    /** In a host's room the fans entry shows the host's club; it opens the club's overview (its members), whose join
     *  button offers the club's gift; sending it joins the club; the club's info row opens its member list, its rules the
     *  club's rules page, its charm ranking the host's ranking, and a member's send the room's gift panel. With the club's
     *  medal worn, the viewer's comment shows it, on its own line and on the line the host's IM gets. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theRoomsFansEntryOpensTheClubWithItsGift() {
        StubServer.start()
        val host = LiveRooms.peer()
        val fan = LiveRooms.peer().apply { post("account-service/relationship/follow", mapOf("targetId" to host.uid)) }
        val room = LiveRooms.watch(host, fan)
        val entry = room.findViewById<View>(R.id.flipper_fans)
        assertTrue(ServerSession.await { entry.isShown })
        entry.performClick()
        assertTrue(ServerSession.await {
            room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogCyvaLiaOverView>().any { it.isAdded && it.view?.findViewById<TextView>(R.id.tv_fans_value)?.text == "1 members" }
        })
        fun overview() = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogCyvaLiaOverView>().firstOrNull { it.isAdded }?.view
        fun members() = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogFragmentCyvaLiaMember>().firstOrNull { it.isAdded }?.view
        // outside the club, its member list ends with the viewer's join card, apart from the first member's name
        LiveRooms.finger(overview()!!.findViewById(R.id.cl_club_info))
        var name: View? = null
        assertTrue(ServerSession.await { name = members()?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.findViewById(R.id.tv_streamer_nickname); name?.isShown == true })
        LiveRooms.apart(name!!, members()!!.findViewById(R.id.fly_user_info))
        LiveRooms.finger(members()!!.findViewById(R.id.iv_back))
        assertTrue(ServerSession.await { members() == null })
        // the overview offers the join alone (a member's send is not shown): a finger on it offers the club's gift
        assertFalse(overview()!!.findViewById<View>(R.id.bgv_send_gift).isShown)
        Thread.sleep(600)
        LiveRooms.finger(overview()!!.findViewById(R.id.fly_unjoin_club_send_gift))
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_gift_name)?.text == "Rose" })

        // with 100 coins, the dialog's send joins the club: the rose is paid, and the overview shows two members and the
        // viewer's intimacy
        Wallets.credit(UserProfileCache.getInstance().userId2.toLong(), 100)
        val me = UserProfileCache.getInstance().nickname
        LiveRooms.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bgv_send_gift))
        assertTrue(ServerSession.await(10_000) { CurrencyService.coinBalance.value == 90L })
        assertTrue(ServerSession.await(10_000) {
            overview()?.findViewById<TextView>(R.id.tv_fans_value)?.text == "2 members" && overview()?.findViewById<TextView>(R.id.tv_intimate_value)?.text == "10"
        })
        // the club's info row opens its member list, the viewer first by intimacy
        LiveRooms.tap(overview()!!.findViewById(R.id.cl_club_info))
        assertTrue(ServerSession.await {
            room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogFragmentCyvaLiaMember>().firstOrNull { it.isAdded }?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.let { ServerSession.texts(it) }?.containsAll(listOf("1", me, "10")) == true
        })
        // the overview's rules open the club's rules page over the room, the page filling the sheet
        Thread.sleep(600) // the overview's taps are guarded for 500 ms
        LiveRooms.tap(overview()!!.findViewById(R.id.iv_rule))
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog() is LiveRoomDialogWebView })
        val rules = ShadowDialog.getLatestDialog()
        val sheet = rules.findViewById<View>(R.id.av_room_web_dialog_container)
        assertTrue(ServerSession.await { sheet.height > 0 && rules.findViewById<View>(R.id.webView).let { it.isShown && it.height == sheet.height } })
        rules.dismiss()
        // its charm ranking opens the host's ranking, whose back closes it
        Thread.sleep(600)
        LiveRooms.tap(overview()!!.findViewById(R.id.bgv_streamer_ranking))
        fun ranking() = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogFragmentCyvaLiaCharming>().firstOrNull { it.isAdded }
        assertTrue(ServerSession.await { ranking()?.view != null })
        LiveRooms.tap(ranking()!!.requireView().findViewById(R.id.iv_back))
        assertTrue(ServerSession.await { ranking() == null })
        // a member's overview shows the send in place of the join: a finger on it closes the overview for the room's gift panel
        assertFalse(overview()!!.findViewById<View>(R.id.fly_unjoin_club_send_gift).isShown)
        Thread.sleep(600)
        LiveRooms.finger(overview()!!.findViewById(R.id.bgv_send_gift))
        assertTrue(ServerSession.await { overview() == null && ShadowDialog.getShownDialogs().any { it is LiveRoomDialogGiftSendNewV2 && it.isShowing } })
        ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogGiftSendNewV2>().forEach { it.dismiss() }

        // the viewer wears the club's medal on its fans medal page (as its Me tab's row opens it): the server records it
        val medals = Robolectric.buildActivity(FansMedalActivity::class.java).setup().get()
        val cards = medals.findViewById<RecyclerView>(R.id.rv_recycle)
        assertTrue(ServerSession.await { cards.childCount == 1 })
        LiveRooms.tap(cards.getChildAt(0))
        Thread.sleep(600)
        LiveRooms.tap(medals.findViewById(R.id.bt_back))
        val myId = UserProfileCache.getInstance().userId2
        fun worn() = host.post("cyvalia-service/member/list", mapOf("clubId" to host.uid)).getAsJsonArray("items")
            .map { it.asJsonObject }.single { it.get("userId").asString == myId }
        assertTrue(ServerSession.await { worn().get("enable").asBoolean })
        medals.finish()
        // back in the room its comment carries the medal: its own line shows it, and so does the line the host's IM gets
        host.connectIm()
        assertEquals(0, host.im("join", mapOf("roomId" to room.roomInfo.liveShow!!.groupId)))
        LiveRooms.tap(room.findViewById(R.id.ll_chat_container))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.sysavik.lib_showme.R.id.input_edit_text_view).setText("Go team")
        LiveRooms.tap(input.findViewById(com.sysavik.lib_showme.R.id.input_confirm_tv))
        val chat = room.findViewById<RecyclerView>(R.id.liveroom_im_list)
        fun medalsOf(line: TextView) = (line.text as? Spanned)?.let { t -> t.getSpans(0, t.length, MedalSpan::class.java).size } ?: 0
        assertTrue("the viewer's line shows the medal", ServerSession.await(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            chat.children.map { it.findViewById<TextView>(R.id.live_room_im_tv) }.any { it != null && "Go team" in it.text.toString() && medalsOf(it) == 1 }
        })
        var heard: JsonObject? = null
        assertTrue("the host hears the comment", ServerSession.await(10_000) {
            heard = host.messages().map { JsonParser.parseString(it).asJsonObject }.firstOrNull { it.getAsJsonObject("resource")?.get("content")?.asString == "Go team" }
            heard != null
        })
        val medal = heard!!.getAsJsonObject("resource").getAsJsonArray("cms").single().asJsonObject
        assertEquals(listOf(host.uid, worn().get("name").asString, "true"), listOf("clubId", "name", "enable").map { medal.get(it).asString })
    }
}
