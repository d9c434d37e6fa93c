package com.sysavik.module_av.mlvb.ui.activity

import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveHomeCardTest {

    /** From the program's start, a tap on a room's card on the home page opens that room. */
    @Test
    fun aHomeCardOpensItsRoom() {
        StubServer.start()
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Tea time at B"}""").getAsJsonObject("detail")
        val me = ServerSession.signIn(ServerSession.phone())
        val main = ProgramStart.launch()
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        assertTrue("the card is tapped", ServerSession.await(10_000) { ServerSession.clickView(main.window.decorView, "Tea time at B") })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomAudienceActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, started).setup()
        assertTrue("the room is entered", ServerSession.await(10_000) { LiveRoomManager.instance.groupId == show.get("groupId").asString })
    }
}
