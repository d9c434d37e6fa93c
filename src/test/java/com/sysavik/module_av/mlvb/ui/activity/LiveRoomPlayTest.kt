/*
 * Checks that a viewer's audience screen, opened for another account that has started a show on
 * the stub server, plays that show's pull stream through LiveRoomManager's player and drops it on
 * leaving.
 */
package com.sysavik.module_av.mlvb.ui.activity

import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomPlayTest {

    /** A viewer entering another account's live room plays its stream in the stand-in player; leaving stops it. */
    @Test
    fun theRoomPlaysWhileWatchedAndStopsOnLeaving() {
        StubServer.start()
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Tea time"}""").getAsJsonObject("detail")
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val manager = LiveRoomManager.instance
        // Playing may start after setup returns, so it is polled for up to 10 s before the URL is
        // compared with the one the server gave at start.
        assertTrue("the room plays", ServerSession.await(10_000) { manager.audioPlayStream?.context?.isPlaying == true })
        assertEquals(show.get("pullStreamUrl").asString, manager.audioPlayStream!!.context!!.playUrl)
        // The player is kept, since the final check expects the manager's field cleared and this
        // player no longer playing.
        val player = manager.audioPlayStream!!
        room.pause().stop().destroy()
        assertTrue("leaving stops it", ServerSession.await { manager.audioPlayStream == null && player.context?.isPlaying != true })
    }
}
