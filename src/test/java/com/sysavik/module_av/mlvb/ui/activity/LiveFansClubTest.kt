package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.widget.TextView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCyvaLiaOverView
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

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveFansClubTest {
    /** In a host's room the fans entry shows the host's club; it opens the club's overview (its members), whose join
     *  button offers the club's gift. */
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
        room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogCyvaLiaOverView>().first().view!!.findViewById<View>(R.id.fly_unjoin_club_send_gift).performClick()
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_gift_name)?.text == "Rose" })
    }
}
