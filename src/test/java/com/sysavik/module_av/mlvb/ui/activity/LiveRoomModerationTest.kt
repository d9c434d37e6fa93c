package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.event.StartEvent
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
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
    /** A host mutes a viewer from its card, then keeps it out: the server refuses the viewer's comment, then its entry. */
    @Test
    fun theHostMutesAndKicksAViewerFromItsCard() {
        StubServer.start()
        val me = ServerSession.signIn(ServerSession.phone())
        ProgramStart.launch()
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        EventBus.getDefault().post(StartEvent())
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == LiveRoomStreamerActivity::class.java.name }
        val room = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, started).setup().get()
        room.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Evening songs")
        room.findViewById<View>(R.id.preview_start).performClick()
        assertTrue(ServerSession.await(10_000) { room.roomInfo.liveShow != null })
        val group = mapOf("roomId" to room.roomInfo.liveShow.groupId)
        val viewer = LiveRooms.peer().apply { connectIm() }
        viewer.post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to group.getValue("roomId")))
        assertEquals(0, viewer.im("join", group))

        // the viewer's card, its manage button, the action, a duration and confirm
        fun manage(action: Int) {
            rxbus.EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(viewer.uid))
            fun card() = ShadowDialog.getShownDialogs().lastOrNull { it is LiveRoomDialogPersonDetail && it.isShowing }
            assertTrue(ServerSession.await { card() != null })
            card()!!.findViewById<View>(R.id.av_room_person_manager).performClick()
            assertTrue(ServerSession.await(10_000) { shadowOf(app).latestPopupWindow?.isShowing == true })
            assertTrue(ServerSession.clickView(shadowOf(app).latestPopupWindow.contentView, room.getString(action)))
            var durations: ViewGroup? = null
            assertTrue(ServerSession.await(10_000) {
                durations = (ShadowDialog.getLatestDialog() as? LiveRoomDialogForbidden)?.findViewById(R.id.flow_layout_hot)
                (durations?.childCount ?: 0) > 0
            })
            durations!!.getChildAt(0).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }
        manage(com.sysavik.commonlib.R.string.admin_action_no_word)
        assertTrue(ServerSession.await(10_000) { viewer.im("room", group + ("content" to "hello")) == 2002 })
        manage(com.sysavik.commonlib.R.string.admin_action_no_admit)
        assertTrue(ServerSession.await(10_000) { viewer.im("join", group) == 2003 })
        assertEquals(2003, viewer.post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to group.getValue("roomId"))).get("code").asInt)
    }
}
