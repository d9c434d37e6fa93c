package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import com.sysavik.module_av.lantaren.share.dialog.LantaRenShareDialog
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomShareTest {
    /** The audience's share button opens the room's share dialog. */
    @Test
    fun theShareButtonOpensTheRoomShare() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        room.findViewById<View>(R.id.liveroom_play_share).performClick()
        assertTrue(ServerSession.await { room.supportFragmentManager.fragments.any { it is LantaRenShareDialog && it.isAdded } })
    }
}
