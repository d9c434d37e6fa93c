package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router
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
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LivePkTest {

    /** Another host who is live invites the signed-in host, live from the main screen, to a PK: the invitation
     *  reaches the host's room, and its acceptance is the stage the other host reads. */
    @Test
    fun aPkInvitationReachesTheInvitedHostAndItsAnswerTheInviter() {
        StubServer.start()
        val other = LiveRooms.peer()
        other.post("studio-service/multi/studio/start", mapOf("title" to "Duel"))
        val hostId = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(hostId)
        RouterHolder.getInstance().build("/live_show/push").navigation() // the main screen's start-live (StartEvent)
        val host = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        host.findViewById<View>(R.id.preview_start).performClick()
        assertTrue(ServerSession.await(8000) { host.findViewById<View>(R.id.live_room_preview_float_view).visibility == View.GONE })

        val taskId = other.post("battle-service/pk/battle/submit", mapOf("targetId" to hostId, "pkType" to "0"))
            .getAsJsonObject("detail").get("taskId").asString
        assertTrue("the invitation reaches the host", ServerSession.await(10_000) { host.pkController.pkTaskId == taskId })
        // the host accepts, as its invitation's accept button does
        rxbus.EventBus.getInstance().post(AudioInteraction("PKAccept"))
        assertTrue(ServerSession.await {
            runCatching { other.post("battle-service/pk/anchor/expand/pk/again/accessible", mapOf("taskId" to taskId)) }.getOrNull()
                ?.getAsJsonObject("data")?.get("status")?.asString == "Handshaking"
        })
    }
}
