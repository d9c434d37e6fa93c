package com.sysavik.module_main.follow

import app.video.ApiClient
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowTabServerTest {
    /** Job: the follow tab lists the users the signed-in user follows (by ID, as its items show them), the one live
     *  now before the one not live, and recommends a room live now whose host the user does not follow yet. */
    @Test
    fun followTabListsFollowedUsersAndRecommendsRooms() {
        ServerSession.start()
        val live = ServerSession.other().apply { rename("Aoi" + uid) }
        val quiet = ServerSession.other().apply { rename("Ren" + uid) }
        val stranger = ServerSession.other().apply { rename("Sora" + uid) }
        live.post("studio-service/multi/studio/start", """{"title":"Morning tea"}""")
        stranger.post("studio-service/multi/studio/start", """{"title":"Night drive"}""")
        val me = ServerSession.signIn(ServerSession.phone())
        ServerSession.fetchRegion()
        for (u in listOf(quiet, live)) ApiClient.getHttpService().relationshipFollow("follow tab", RelationshipFollowReq(u.uid, "SOCIAL_HUB", u.uid, me)).blockingFirst()

        val tab = ServerSession.host(FollowsFragmentV2())
        assertTrue(ServerSession.await(8000) {
            ServerSession.texts(tab.window.decorView).let { t -> live.uid in t && quiet.uid in t && "Sora" + stranger.uid in t && "Night drive" in t }
        })
        val shown = ServerSession.texts(tab.window.decorView)
        assertTrue(shown.indexOf(live.uid) < shown.indexOf(quiet.uid))
    }
}
