package com.sysavik.module_av.mlvb.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatus
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKBullet
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKContribution
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKInviteList
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKInviting
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPkPlunderRules
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomPlunderPKParticipationDialog
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.module_av.mlvb.ui.adapter.PKInviteListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKRecord2
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import router.RouterHolder
import server.LivePk
import server.LiveState
import server.StubServer
import server.Wallets

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LivePkTest {
    /** The chat module that CommonApp starts takes the app's static event bus: the next test's app starts it afresh. */
    @After
    fun chatModuleLetsGo() {
        if (EventBus.getDefault().isRegistered(MsgChatModule)) EventBus.getDefault().unregister(MsgChatModule)
    }

    /** A viewer's plunder PK box, still empty, open when a turn of the phone recreates the screen, shows the same PK's box afterwards. */
    @Test
    fun aPlunderBoxOutlivesItsScreensRecreation() {
        ServerSession.start()
        val (inviter, invitee) = LiveRooms.peer() to LiveRooms.peer()
        for (h in listOf(inviter, invitee)) h.post("studio-service/multi/studio/start", mapOf("title" to "Duel"))
        val taskId = inviter.post("battle-service/pk/battle/submit", mapOf("targetId" to invitee.uid, "pkType" to "4")).getAsJsonObject("detail").get("taskId").asString
        ServerSession.signIn(ServerSession.phone())
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(com.sysavik.showme.R.style.AppTheme) }.setup()
        LiveRoomPlunderPKParticipationDialog.show(screen.get(), inviter.uid, taskId)
        ShadowLooper.idleMainLooper()
        screen.recreate()
        assertTrue(ServerSession.await { screen.get().supportFragmentManager.fragments.filterIsInstance<LiveRoomPlunderPKParticipationDialog>()
            .firstOrNull()?.view?.let { ServerSession.texts(it) }.orEmpty().containsAll(listOf(screen.get().getString(R.string.plunder_box_empty), screen.get().getString(R.string.plunder_participation))) })
    }


    /** Another host who is live invites the signed-in host, live from the main screen, to a PK: the invitation
     *  reaches the host's room; accepted, both hosts shake hands and, after the count-in, fight with the PK board shown,
     *  a fan's gift counts for the host's side (whose givers it lists), the other host's mute shows its sign on the host's video, the host uses
     *  a prop from its prop button, the result shows on both
     *  sides when the fight's time is over, both hosts ask for one more PK, which begins, and the first PK is in the
     *  host's records. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPkGoesFromInvitationToResultAndRecords() {
        StubServer.start()
        val other = LiveRooms.peer()
        other.post("studio-service/multi/studio/start", mapOf("title" to "Duel"))
        val hostId = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(hostId)
        RouterHolder.getInstance().build("/live_show/push").navigation() // the main screen's start-live (StartEvent)
        val host = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        host.findViewById<View>(R.id.preview_start).performClick()
        assertTrue(ServerSession.await(8000) { host.findViewById<View>(R.id.live_room_preview_float_view).visibility == View.GONE })

        // the room's PK button: the PK panel offers inviting
        rxbus.EventBus.getInstance().post(ImageInteraction("PKBt"))
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.av_room_pk_invite_button)?.visibility == View.VISIBLE })
        val panel = ShadowDialog.getLatestDialog()
        // the plunder mode's rules icon opens the plunder PK's rules
        assertTrue(ServerSession.await { panel.findViewById<RecyclerView>(R.id.av_liveroom_rv_pk_mode).childCount == 2 })
        LiveRooms.tap(panel.findViewById<RecyclerView>(R.id.av_liveroom_rv_pk_mode).getChildAt(1).findViewById(R.id.iv_plunder_rules))
        assertTrue(ServerSession.await { host.supportFragmentManager.fragments.any { it is LiveRoomDialogPkPlunderRules && it.isAdded } })
        host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPkPlunderRules>().forEach { it.dismiss() }
        // its invite button lists the hosts on air to invite, the other host among them
        LiveRooms.tap(panel.findViewById(R.id.av_room_pk_invite_button))
        assertTrue(ServerSession.await { (ShadowDialog.getLatestDialog() as? LiveRoomDialogPKInviteList)?.findViewById<RecyclerView>(R.id.av_pk_invite_list_rv)
            ?.let { list -> (list.adapter as PKInviteListAdapter).data.any { it.userId == other.uid } && list.childCount > 0 } == true })
        ShadowDialog.getLatestDialog().dismiss()
        panel.dismiss()

        val taskId = other.post("battle-service/pk/battle/submit", mapOf("targetId" to hostId, "pkType" to "1"))
            .getAsJsonObject("detail").get("taskId").asString
        assertTrue("the invitation reaches the host", ServerSession.await(10_000) { host.pkController.pkTaskId == taskId })
        // the invitation names the PK; the host accepts on it
        assertTrue(ServerSession.await { (ShadowDialog.getLatestDialog() as? LiveRoomDialogPKInviting)?.isShowing == true })
        val invitation = ShadowDialog.getLatestDialog()
        assertEquals(host.getString(R.string.pk_invite_happy), invitation.findViewById<TextView>(R.id.av_room_pk_inviter_title).text.toString())
        LiveRooms.tap(invitation.findViewById(R.id.av_room_pk_accept))
        assertTrue(ServerSession.await {
            runCatching { other.post("battle-service/pk/anchor/expand/pk/again/accessible", mapOf("taskId" to taskId)) }.getOrNull()
                ?.getAsJsonObject("data")?.get("status")?.asString == "Handshaking"
        })
        // the host pulls the other's stream and, connected, shakes hands; the other host does as well
        other.post("battle-service/pk/battle/handshake", mapOf("taskId" to taskId))
        val status = { host.pkController.pkStateManager.status }
        // the count-in: the host's PK board shows a second after it begins, then the fight starts
        assertTrue(ServerSession.await { status() == PkStatus.Negotiating })
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.live_room_pk_float_view).visibility)
        assertTrue("the fight starts", ServerSession.await(10_000) { status() == PkStatus.Fighting })
        assertTrue(host.findViewById<View>(R.id.live_room_pk_float_view).isShown)
        // the two hosts' videos lie side by side, each with its size, apart
        val videos = listOf(R.id.av_room_host_video_view, R.id.av_room_visitor_video_view).map { host.findViewById<View>(it) }
        LiveRooms.apart(*videos.toTypedArray())
        assertTrue(videos.map { LiveRooms.box(it) }.toString(), videos.map { LiveRooms.box(it).top }.distinct().size == 1)
        // the board's stage label reads the stage, below the host's top info bar
        val stage = host.findViewById<TextView>(R.id.av_room_pk_state_desc)
        assertEquals(host.getString(R.string.av_room_pk_stage_fighting), stage.text.toString())
        assertTrue(stage.isShown && LiveRooms.box(stage).top >= LiveRooms.box(host.findViewById(R.id.live_room_top_info_float_view_level)).bottom)
        // a tap on the stage area shows the PK's theme: the punishment the server drew for it
        LiveRooms.tap(host.findViewById(R.id.av_room_pk_state_info_container))
        val punishment = other.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail").getAsJsonObject("relatedPunishItem")
        assertTrue(host.findViewById<View>(R.id.av_room_pk_theme).isShown)
        assertTrue(host.findViewById<TextView>(R.id.av_room_punish_theme_title).text.endsWith(punishment.get("titles").asString))
        assertEquals(punishment.get("contents").asString, host.findViewById<TextView>(R.id.av_room_punish_theme_content).text.toString())
        val fan = LiveRooms.peer()
        Wallets.credit(fan.uid.toLong(), 100)
        fan.post("account-service/gift/contribute", mapOf("giftId" to "1002", "quantity" to "1", "target" to hostId))
        assertTrue("the gift counts for the host", ServerSession.await {
            host.findViewById<TextView>(R.id.av_room_pk_left_count)?.text?.toString() == host.getString(R.string.av_room_pk_us, "100") })
        // the other side's count, far behind, still reads in full beside the host's
        val them = host.findViewById<TextView>(R.id.av_room_pk_right_count)
        assertEquals(host.getString(R.string.av_room_pk_their, (LiveState.pks.getValue(taskId).scores[other.uid.toLong()] ?: 0L).toString()), them.text.toString())
        assertTrue(ServerSession.await { them.width >= them.paint.measureText(them.text.toString()) && them.layout?.lineCount == 1 })
        LiveRooms.apart(host.findViewById(R.id.av_room_pk_left_count), them)
        // the host's side of the board opens its givers: the fan's row reads its name beside its avatar and score
        LiveRooms.tap(host.findViewById(R.id.av_pk_room_seat_container_left))
        fun givers() = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPKContribution>().firstOrNull()
        val fanName = server.Store.user(fan.uid.toLong())["nickname"].toString()
        var giver: View? = null
        assertTrue(ServerSession.await { giver = givers()?.view?.findViewById<RecyclerView>(R.id.av_room_pk_contribution_rv)?.getChildAt(0)
            giver?.findViewById<TextView>(R.id.av_room_pk_contribution_name)?.text?.contains(fanName) == true })
        // the fan's score reads what it gave, in the givers list and under its avatar on the board
        assertEquals("100", giver!!.findViewById<TextView>(R.id.av_room_pk_contribution_score).text.toString())
        assertEquals("100", host.findViewById<TextView>(R.id.pk_contribute_value_left_1).text.toString())
        LiveRooms.apart(*listOf(R.id.av_room_pk_contribution_avatar, R.id.av_room_pk_contribution_name, R.id.av_room_pk_contribution_score).map { giver!!.findViewById<View>(it) }.toTypedArray())
        givers()!!.dismiss()
        // the other host turns this room's sound off: the muted sign shows, small, in a corner of the host's video
        other.post("battle-service/pk/anchor/expand/turn/off/sound", mapOf("state" to "1"))
        assertTrue(ServerSession.await { host.findViewById<View>(R.id.home_icon_mute)?.isShown == true })
        val muted = LiveRooms.box(host.findViewById(R.id.home_icon_mute))
        assertTrue("$muted", !muted.isEmpty && muted.width() < 100 && LiveRooms.box(host.findViewById(R.id.live_video_mode)).contains(muted))
        // the host's prop button opens its props; the first is used on the other host: one fewer is left
        host.findViewById<View>(R.id.liveroom_bullet).apply { assertTrue(isShown) }.performClick()
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog() is LiveRoomDialogPKBullet })
        val props = ShadowDialog.getLatestDialog()
        assertTrue(ServerSession.await { props.findViewById<View>(R.id.av_room_pk_bullet_3_container).width > 0 })
        LiveRooms.apart(*listOf(R.id.av_room_pk_bullet_1_container, R.id.av_room_pk_bullet_2_container, R.id.av_room_pk_bullet_3_container).map { props.findViewById<View>(it) }.toTypedArray())
        LiveRooms.tap(props.findViewById(R.id.av_room_pk_bullet_1_container))
        assertTrue(ServerSession.await { other.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail")
            .getAsJsonArray("anchorProps").map { it.asJsonObject }.first { it.get("anchorId").asString == hostId }
            .getAsJsonArray("props")[0].asJsonObject.get("quantity").asInt == 2 })
        // the fight's time is over: both hosts read the result; the board reads the punishment stage, the PK panel no longer reads the fight
        val task = LiveState.pks.getValue(taskId)
        task.acceptedAt = task.acceptedAt!! - 300_000
        LivePk.push(task)
        assertTrue(ServerSession.await { status() == PkStatus.Punishing && host.pkController.pkStateManager.pkStatus.invitee.isVictory })
        assertEquals(host.getString(R.string.av_room_pk_stage_punishing), stage.text.toString())
        assertEquals("Failure", other.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail").getAsJsonObject("inviter").get("pkResult").asString)
        // in the punishment the PK panel offers one more PK: the host asks, the other host sees it and asks as well, so
        // a new PK with the same hosts begins and the first is over
        val again = ShadowDialog.getLatestDialog().findViewById<View>(R.id.av_room_pk_again)
        val words = ServerSession.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(words.toString(), host.getString(R.string.av_room_pk_pking) in words && host.getString(R.string.av_room_pk_stage_fighting) !in words)
        LiveRooms.tap(again)
        assertTrue(ServerSession.await { other.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail")
            .getAsJsonArray("againPrepared")?.map { it.asJsonObject.get("anchorId").asString } == listOf(hostId) })
        val next = other.post("battle-service/pk/battle/again", emptyMap()).get("taskId").asString
        assertTrue("the new PK reaches the host", ServerSession.await { host.pkController.pkTaskId == next })
        // the board stays for the new PK, its stage label no longer the punishment but the new PK's stage
        assertTrue(stage.text.toString(), ServerSession.await { stage.text.toString() == host.getString(R.string.av_room_pk_stage_negotiating) })
        assertEquals("Finished", other.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail").get("status").asString)
        // the host's PK records page, as the PK panel opens it: one PK, won
        val records = LiveRoomDialogPKRecord2(hostId).apply { showInActivity(host, true) }
        assertTrue(ServerSession.await { records.view?.findViewById<TextView>(R.id.av_room_pk_record_total)?.text?.toString() == "1" })
        assertEquals("1", records.requireView().findViewById<TextView>(R.id.av_room_pk_record_victory).text.toString())
    }
}
