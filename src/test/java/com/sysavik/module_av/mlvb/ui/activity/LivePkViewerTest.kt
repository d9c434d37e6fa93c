package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatus
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKContribution
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LiveState
import server.Wallets

/** A viewer's side of a PK, in a process of its own as the app's IM stand-in holds one app's connection (LivePkTest is the hosts'). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LivePkViewerTest {
    /** Two hosts fight a PK while a viewer is in one host's room and a fan gives that host two Hearts: the viewer's board shows
     *  the score bar with both sides' scores as the server holds them and the givers' seats, whose host's side opens its
     *  givers; a viewer who enters the room during the PK (the room's data brings the PK) sees the bar, the scores and the seats, which open the givers too. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aViewerSeesThePkScoreAndItsGivers() {
        val (host, liveCode) = LiveRooms.liveHost()
        val other = LiveRooms.peer()
        other.post("studio-service/multi/studio/start", mapOf("title" to "Duel"))
        val viewer = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(viewer)
        val inRoom = LiveRooms.enter(host, liveCode)
        // the viewer is in the room's IM group, where the PK's stages are pushed, before the PK starts
        assertTrue("the viewer joins the room's messages", ServerSession.await(10_000) { server.ImHub.rooms.values.any { viewer.toLong() in it } })
        // the first room's gesture guide: a finger goes through its three steps
        repeat(3) { LiveRooms.finger(inRoom.get().findViewById<View>(R.id.live_room_guide_view).findViewById(R.id.rl_container)) }
        val taskId = other.post("battle-service/pk/battle/submit", mapOf("targetId" to host.uid, "pkType" to "1")).getAsJsonObject("detail").get("taskId").asString
        host.post("battle-service/pk/battle/accept", mapOf("taskId" to taskId))
        for (p in listOf(host, other)) p.post("battle-service/pk/battle/handshake", mapOf("taskId" to taskId))
        assertTrue("the fight starts", ServerSession.await(10_000) { inRoom.get().pkController.pkStateManager.status == PkStatus.Fighting })
        val fan = LiveRooms.peer()
        Wallets.credit(fan.uid.toLong(), 200)
        fan.post("account-service/gift/contribute", mapOf("giftId" to "1002", "quantity" to "2", "target" to host.uid))
        val scores = LiveState.pks.getValue(taskId).scores
        fun seesScoreAndSeats(room: LiveRoomAudienceActivity) {
            assertTrue("the viewer's board counts the Hearts", ServerSession.await {
                room.findViewById<TextView>(R.id.av_room_pk_left_count).text.toString() == room.getString(R.string.av_room_pk_us, "${scores[host.uid.toLong()]}") })
            assertEquals(room.getString(R.string.av_room_pk_their, "${scores[other.uid.toLong()] ?: 0L}"), room.findViewById<TextView>(R.id.av_room_pk_right_count).text.toString())
            val bar = room.findViewById<View>(R.id.av_room_pk_score_container)
            assertTrue("the score bar shows", bar.isShown && bar.width > 0 && bar.height > 0)
            assertTrue("the givers' seats show", room.findViewById<View>(R.id.av_pk_room_seat_container).isShown)
            assertEquals("200", room.findViewById<TextView>(R.id.pk_contribute_value_left_1).text.toString())
        }
        val fanName = server.Store.user(fan.uid.toLong())["nickname"].toString()
        // the score bar and the seats lie apart from the room's chat rows (their welcome comes through IM); a finger on the host's side of the seats opens the host's givers: the fan
        fun opensGivers(room: LiveRoomAudienceActivity) {
            assertTrue("the room's chat shows its rows", ServerSession.await { room.findViewById<View>(R.id.liveroom_im_list).height > 0 })
            LiveRooms.apart(room.findViewById(R.id.av_room_pk_score_container), room.findViewById(R.id.av_pk_room_seat_container), room.findViewById(R.id.liveroom_im_list))
            LiveRooms.finger(room.findViewById(R.id.av_pk_room_seat_container_left))
            assertTrue("the host's givers list the fan", ServerSession.await { room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPKContribution>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.av_room_pk_contribution_rv)?.getChildAt(0)?.findViewById<TextView>(R.id.av_room_pk_contribution_name)?.text?.contains(fanName) == true })
        }
        seesScoreAndSeats(inRoom.get())
        opensGivers(inRoom.get())
        inRoom.pause().stop().destroy()
        val entering = LiveRooms.enter(host, liveCode)
        seesScoreAndSeats(entering.get())
        opensGivers(entering.get())
        entering.pause().stop().destroy()
    }
}
