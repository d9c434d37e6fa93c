package com.sysavik.user.mine.fans

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.sysavik.lib_common.bean.LiveShowStartReq
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FansClubServerTest {
    /** Job: a user follows a host who has gone live, which makes it a member of the host's fans club; with its profile
     *  reloaded (as the Me tab reloads it), the fans medal page lists that club's medal. */
    @Test
    fun aFollowerSeesTheHostsMedal() {
        ServerSession.start()
        val me = ServerSession.signIn(ServerSession.phone())
        val host = ServerSession.other().apply { post("studio-service/multi/studio/start", """{"title":"Tea time"}""") }
        ApiClient.getHttpService().relationshipFollow(null, RelationshipFollowReq(host.uid, "SOCIAL_HUB", null, me)).blockingFirst()
        UserProfileCache.getInstance().updateFromProfile(ApiClient.getHttpService().mineProfileLoad(me).blockingFirst().detail)
        val page = Robolectric.buildActivity(FansMedalActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recycle)
        assertTrue(ServerSession.await { (list.adapter as FansMedalAdapter).data.singleOrNull()?.anchorId == host.uid && list.childCount == 1 })
    }

    /** Job: a host names its club's medal on the fans group's medal name page: approved at once, the page tells when
     *  the name may change again and how many changes are left; a fan's medal page shows the medal by that name. */
    @Test
    fun aHostNamesItsMedalAndAFanSeesIt() {
        ServerSession.start()
        val host = ServerSession.signIn(ServerSession.phone())
        ApiClient.getHttpService().startRoom(LiveShowStartReq("Tea time", null, host)).blockingFirst()
        val set = Robolectric.buildActivity(FansMedalSetActivity::class.java).setup().get()
        // loaded (no name asked yet: the input is cleared, which dims the button)
        assertTrue(ServerSession.await { set.findViewById<View>(R.id.bt_text).alpha == 0.5f })
        set.findViewById<EditText>(R.id.et).setText("Tigers")
        Thread.sleep(600) // a tap of SingleClick2 counts 500 ms after the last one of this JVM
        set.findViewById<View>(R.id.bt).performClick()
        val status = set.findViewById<TextView>(R.id.tv_status)
        assertTrue(ServerSession.await { status.isShown && status.text.toString() == set.getString(R.string.fans_medal_approved_delay, 7, 2) })
        val history = Robolectric.buildActivity(FansMedalHistoryActivity::class.java).setup().get()
        assertTrue(ServerSession.await { "Tigers" in ServerSession.texts(history.window.decorView) })

        val fan = ServerSession.signIn(ServerSession.phone())
        ApiClient.getHttpService().relationshipFollow(null, RelationshipFollowReq(host, "SOCIAL_HUB", null, fan)).blockingFirst()
        UserProfileCache.getInstance().updateFromProfile(ApiClient.getHttpService().mineProfileLoad(fan).blockingFirst().detail)
        val page = Robolectric.buildActivity(FansMedalActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recycle)
        assertTrue(ServerSession.await { list.childCount == 1 })
        assertEquals("Tigers", (list.adapter as FansMedalAdapter).data.single().name)
    }

    /** Job: a host's fans group page (anchor centre) lists the club's members: a user who followed it. */
    @Test
    fun theFansGroupPageListsTheMembers() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        ApiClient.getHttpService().startRoom(LiveShowStartReq("Tea time", null, UserProfileCache.getInstance().userId2)).blockingFirst()
        val phone = ServerSession.phone()
        ServerSession.other(phone).follow(UserProfileCache.getInstance().userId2)
        val page = Robolectric.buildActivity(CyvaLiaActivity::class.java).setup().get()
        assertTrue(ServerSession.await { ServerSession.texts(page.window.decorView).let { t -> "Fans club (1)" in t && t.any { "User" + phone.takeLast(4) in it } } })
    }
}
