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
import org.junit.Assert.assertFalse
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
class LiveLinkMicTest {

    /** A viewer asks the host of the room it watches for a video link and cancels it (the host hears the cancel, the
     *  dialog offers the choice again), then asks for a voice link: the request reaches the host's IM, and the
     *  host's consent starts the link session that both read. */
    @Test
    fun aLinkMicRequestReachesTheHostAndItsConsentStartsTheLink() {
        StubServer.start()
        val other = LiveRooms.peer()
        val show = other.post("studio-service/multi/studio/start", mapOf("title" to "Sing along")).getAsJsonObject("detail")
        other.connectIm()
        val me = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(me)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = other.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await(10_000) { room.roomInfo.liveShow?.liveCode == show.get("liveCode").asString })

        // the room's link entry: the viewer asks for a voice link
        Router("showme://live_audience_link/", room).open()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        // it asks which link, the voice and the video choices apart below the question
        assertEquals(room.getString(R.string.av_room_link_mic_type), dialog.findViewById<android.widget.TextView>(R.id.av_room_link_mic_title).text.toString())
        assertTrue(ServerSession.await { dialog.findViewById<View>(R.id.av_link_mic_video).width > 0 })
        LiveRooms.apart(dialog.findViewById(R.id.av_room_link_mic_title), dialog.findViewById(R.id.av_link_mic_audio), dialog.findViewById(R.id.av_link_mic_video))
        // each choice says which link it asks for
        assertEquals(room.getString(R.string.av_room_link_mic_audio), dialog.findViewById<android.widget.TextView>(R.id.av_link_mic_audio).text.toString())
        assertEquals(room.getString(R.string.av_room_link_mic_video), dialog.findViewById<android.widget.TextView>(R.id.av_link_mic_video).text.toString())

        // the viewer first asks for a video link and cancels it while it waits
        LiveRooms.tap(dialog.findViewById(R.id.av_link_mic_video))
        assertTrue(ServerSession.await { dialog.findViewById<View>(R.id.av_room_link_mic_status).isShown })
        assertEquals(room.getString(R.string.av_room_link_status_waiting), dialog.findViewById<android.widget.TextView>(R.id.av_room_link_mic_tip).text.toString())
        var asked: String? = null
        assertTrue("the video request reaches the host", ServerSession.await(10_000) {
            asked = other.messages().firstOrNull { it.contains("\"Link_Request\"") }; asked != null
        })
        assertTrue(asked!!.contains("\"linkType\":\"Video\""))
        LiveRooms.tap(dialog.findViewById(R.id.av_room_link_mic_cancel))
        // the dialog offers the two choices again
        assertTrue(ServerSession.await { dialog.findViewById<View>(R.id.av_room_link_mic_choose).isShown })
        assertFalse(dialog.findViewById<View>(R.id.av_room_link_mic_status).isShown)
        assertEquals(room.getString(R.string.av_room_link_mic_type), dialog.findViewById<android.widget.TextView>(R.id.av_room_link_mic_title).text.toString())
        // the host's request list drops a viewer's request on that viewer's Link_Cancel (StreamerMultiLinkPlugin): it reaches the host
        assertTrue("the cancel reaches the host", ServerSession.await(10_000) {
            other.messages().any { it.contains("\"Link_Cancel\"") && it.contains("\"userId\":\"$me\"") }
        })

        // then it asks for a voice link
        LiveRooms.tap(dialog.findViewById(R.id.av_link_mic_audio))
        // the dialog waits for the host's answer once the request is on its way
        assertTrue(ServerSession.await { dialog.findViewById<View>(R.id.av_room_link_mic_status).isShown })
        var request: String? = null
        assertTrue("the request reaches the host", ServerSession.await(10_000) {
            request = other.messages().firstOrNull { it.contains("\"Link_Request\"") }; request != null
        })
        val session = Regex("\"mixSessionId\":\"([^\"]+)\"").find(request!!)!!.groupValues[1]
        assertTrue(request!!.contains("\"userId\":\"$me\""))

        // the host consents: the viewer's room creates and starts the link session
        other.sendTo(me, """{"groupType":"RoomInteraction","subType":"Link_Response","user":{"userId":"${other.uid}"},""" +
            """"resource":{"groupId":"${show.get("groupId").asString}","linkType":"Misc","accept":"Y","mixSessionId":"$session"}}""")
        assertTrue(ServerSession.await(10_000) {
            other.get("studio-service//link/listMixSessionIds?anchorId=${other.uid}").toString().contains(session)
        })
        assertEquals(1, other.get("studio-service//link/listMixSessionIds?anchorId=${other.uid}").get("total").asInt)
    }
}
