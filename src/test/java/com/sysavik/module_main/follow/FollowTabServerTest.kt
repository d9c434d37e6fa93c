package com.sysavik.module_main.follow

import app.video.ApiClient
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.module_main.ServerSession
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.viewbinder.RecommendItemBinder
import com.sysavik.module_main.follow.viewmodel.FollowsPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.home.PlainItemListTab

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

    /** A recommended live card that first takes the live layout plays its animated cover once its row is attached. */
    @Test
    fun aRecommendedLiveCardPlaysItsAnimatedCover() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(act).also { act.setContentView(it) }
        val binder = RecommendItemBinder(FollowsPageViewModel(), act)
        val holder = binder.createViewHolder(parent)
        val live = LiveShowEntity().apply { user = SimpleUserEntity(); webpCover = "https://localhost/a.webp" }
        binder.bindViewHolder(holder, PlainItemListTab(0).apply { items = listOf(Item(action = "live", liveShowEntity = live)) }, 0)
        parent.addView(holder.itemView)
        binder.onViewAttached(holder)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.item_view_1).findViewById<View>(R.id.img_cover_webp).visibility)
    }
}
