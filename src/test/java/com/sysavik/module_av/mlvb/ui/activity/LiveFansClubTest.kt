package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCyvaLiaOverView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebView
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaCharming
import com.sysavik.module_av.mlvb.ui.dialog.ranking.LiveRoomDialogFragmentCyvaLiaMember
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.Wallets

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveFansClubTest {
    /** In a host's room the fans entry shows the host's club; it opens the club's overview (its members), whose join
     *  button offers the club's gift; sending it joins the club; the club's info row opens its member list, its rules the
     *  club's rules page, its charm ranking the host's ranking. */
    @Test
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
        LiveRooms.tap(overview()!!.findViewById(R.id.fly_unjoin_club_send_gift))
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
    }
}
