/*
 * Drives a host's moderation of one viewer end to end against the stub server. The host signs in,
 * the program starts and opens the streamer screen, a show starts, and a peer account joins its
 * chat group over both HTTP and IM. The local act helper opens the viewer's card and taps one
 * action of its manage menu; manage adds a duration chip and Confirm. Mute, admin promotion and a
 * permanent kick run in that order, and each is checked by what the server then answers the
 * viewer.
 */
package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.event.StartEvent
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogAdminPromote
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogForbidden
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomModerationTest {
    /** A host mutes a viewer from its card for an hour, names it an admin, then keeps it out for good, tapping the card's
     *  manage menu and its dialogs: the server refuses the viewer's comment, lets it manage members, then refuses its entry. */
    @Test
    fun theHostMutesAndKicksAViewerFromItsCard() {
        StubServer.start()
        val me = ServerSession.signIn(ServerSession.phone())
        ProgramStart.launch()
        // The IM must report this account as current before StartEvent is posted; the wait allows
        // up to 15 s.
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        EventBus.getDefault().post(StartEvent())
        val app = RuntimeEnvironment.getApplication()
        // Drains started intents until it finds the streamer screen's; if none matches, the
        // sequence ends at the first null and first() throws NoSuchElementException.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == LiveRoomStreamerActivity::class.java.name }
        val room = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, started).setup().get()
        room.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Evening songs")
        room.findViewById<View>(R.id.preview_start).performClick()
        // The show's groupId, which every chat call below needs, exists only once liveShow is set
        // after Start.
        assertTrue(ServerSession.await(10_000) { room.roomInfo.liveShow != null })
        // The group map is reused as the IM payload; the comment later adds content to a copy of
        // it.
        val group = mapOf("roomId" to room.roomInfo.liveShow.groupId)
        val viewer = LiveRooms.peer().apply { connectIm() }
        viewer.post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to group.getValue("roomId")))
        // The IM join is expected to answer 0, the baseline that the later 2002 and 2003 answers
        // differ from.
        assertEquals(0, viewer.im("join", group))

        // the viewer's card, its manage button and an action of its menu, each tapped where it shows
        fun act(action: Int) {
            LiveRooms.pause()
            // The card opens from a UserCardClick event on the rxbus that carries the viewer's
            // uid, not from a tap in the room.
            rxbus.EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(viewer.uid))
            fun card() = ShadowDialog.getShownDialogs().lastOrNull { it is LiveRoomDialogPersonDetail && it.isShowing }
            assertTrue(ServerSession.await { card() != null })
            LiveRooms.finger(card()!!.findViewById(R.id.av_room_person_manager))
            assertTrue(ServerSession.await(10_000) { shadowOf(app).latestPopupWindow?.isShowing == true })
            val rows = shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.action_container)
            val actions = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            // Exactly four actions must be laid out with a nonzero size before the tap, so the
            // finger lands on a drawn row; the failure message lists their texts.
            assertTrue(actions.map { it.text }.toString(), actions.size == 4 && ServerSession.await { actions.all { it.width > 0 && it.height > 0 } })
            // single() fails if the wanted label is missing or appears twice.
            LiveRooms.tap(actions.single { it.text.toString() == room.getString(action) })
        }
        // ... then a duration and confirm
        fun manage(action: Int, duration: String) {
            act(action)
            var durations: ViewGroup? = null
            assertTrue(ServerSession.await(10_000) {
                // Reassigned on each poll, because the latest dialog is a LiveRoomDialogForbidden
                // only once the action's dialog has opened.
                durations = (ShadowDialog.getLatestDialog() as? LiveRoomDialogForbidden)?.findViewById(R.id.flow_layout_hot)
                (durations?.childCount ?: 0) > 0
            })
            val chips = (0 until durations!!.childCount).map { durations!!.getChildAt(it) }
            // The chips must come in this order, each with exactly one text.
            assertEquals(listOf("1 hr", "1 day(s)", "7 day(s)", "Permanent"), chips.map { ServerSession.texts(it).single() })
            LiveRooms.tap(chips.first { ServerSession.texts(it).single() == duration })
            val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm)
            assertEquals(room.getString(R.string.confirm), confirm.text.toString())
            LiveRooms.tap(confirm)
        }
        manage(com.sysavik.commonlib.R.string.admin_action_no_word, "1 hr")
        // After a one-hour mute, the viewer's room message must come back 2002.
        assertTrue(ServerSession.await(10_000) { viewer.im("room", group + ("content" to "hello")) == 2002 })
        // named an admin for 7 days: the viewer may then manage the room's other members
        act(R.string.manage_admin)
        val promote = ShadowDialog.getLatestDialog() as LiveRoomDialogAdminPromote
        // Order matters: the normal role, then the 7-day term, then confirm.
        listOf(R.id.tv_normal, R.id.bgv_7_day, R.id.tv_comfirm).forEach { LiveRooms.tap(promote.findViewById<View>(it)!!) }
        val other = LiveRooms.peer()
        assertTrue(ServerSession.await(10_000) {
            // The right to manage shows up as the viewer reading another peer's forbidden-action
            // list and finding NO_ADMIT in it.
            viewer.get("studio-service/room/forbidden/action/list?roomId=$me&targetId=${other.uid}").toString().contains("NO_ADMIT")
        })
        manage(com.sysavik.commonlib.R.string.admin_action_no_admit, "Permanent")
        // The permanent kick is checked on both paths: the IM join and the HTTP join must each
        // answer 2003.
        assertTrue(ServerSession.await(10_000) { viewer.im("join", group) == 2003 })
        assertEquals(2003, viewer.post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to group.getValue("roomId"))).get("code").asInt)
    }
}
