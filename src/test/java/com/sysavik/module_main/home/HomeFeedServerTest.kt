package com.sysavik.module_main.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.video.ApiClient
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.module_main.R
import com.sysavik.module_main.ServerSession
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // (the class's one sandbox) the tabs' looks as drawn
class HomeFeedServerTest {
    /** The home tab's view model as the home screen drives it: the region's tabs, then the front tab's showcase. */
    private fun frontShowcase(region: String): List<Item> {
        val vm = HomeFragmentVM()
        vm.selectShowcase(region)
        vm.fetchHomeTabs()
        assertTrue(ServerSession.await { vm.tabsLiveData.value?.state == RequestState.State.SUCCESS })
        val tab = vm.tabsLiveData.value!!.data!!.first { it.frontPage == 1 }
        return runBlocking { vm.loadShowcaseItems(tab.id!!, tab.name!!, 0, tab.frontPage!!) }.flatMap { it.getAllItem() }
    }

    /** Job: the home feed lists the rooms live now: a host who went live shows on the front tab with the room's
     *  title and the host's name, as a live item. On the home page each tab tapped shows its own list from the server:
     *  New the newest room first (Popular the hottest, a room with a viewer before the newer one), Following the
     *  followed host, its sub-tab of the shown page marked. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun homeFeedListsTheRoomsLiveNow() {
        ServerSession.start()
        val host = ServerSession.other().apply { rename("Nagi$uid") }
        val show = host.post("studio-service/multi/studio/start", """{"title":"Rainy jazz"}""").getAsJsonObject("detail")
        ServerSession.other().post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${show.get("groupId").asString}"}""")
        Thread.sleep(5)
        ServerSession.other().post("studio-service/multi/studio/start", """{"title":"Fresh start"}""")
        val me = ServerSession.signIn(ServerSession.phone())
        ServerSession.Other(me, UserProfileCache.getInstance().token, "").follow(host.uid)

        val items = frontShowcase("TW")
        assertTrue(items.any { it.action == "live" && it.liveShowEntity?.title == "Rainy jazz" && it.liveShowEntity?.user?.nickname == "Nagi" + host.uid })

        ServerSession.fetchRegion()
        val home = ServerSession.host(HomeFragmentNew())
        val pager = home.findViewById<ViewPager2>(R.id.vp_home_content)
        // the texts of the page the pager shows (the one at its left edge)
        fun page(): List<String> = (pager.getChildAt(0) as ViewGroup).children.firstOrNull { it.left == 0 }?.let { ServerSession.texts(it) }.orEmpty()
        fun titles(): List<String> = page().filter { it == "Rainy jazz" || it == "Fresh start" }
        // Popular (rooms of other tests of this JVM may be hotter) puts the room with a viewer before the newer one
        assertTrue("Popular shows its rooms", ServerSession.await(8000) { page().isNotEmpty() })
        assertTrue(titles().firstOrNull() != "Fresh start")
        fun tap(tab: String) {
            assertTrue("the $tab tab is tapped", ServerSession.clickView(home.window.decorView, tab))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        tap("New")
        assertTrue("New shows the newest room first: ${page()}", ServerSession.await(8000) { titles().firstOrNull() == "Fresh start" && "Rainy jazz" in titles() })
        // Following is the follow page: its All and Live lists hold the followed host's room, not the stranger's
        tap("Following")
        assertTrue("Following's All lists the followed host's room: ${page()}", ServerSession.await(8000) { "Rainy jazz" in page() && "Fresh start" !in page() })
        // Following's sub-tabs: the shown page's tab has a look of its own (its words' colour and its fill, as drawn), the
        // others one alike, each tab's words readable on its fill
        val follows = home.findViewById<ViewGroup>(R.id.tab_follows)
        val subPager = (follows.parent as View).findViewById<ViewPager2>(R.id.vp_container)
        fun looks(): List<Pair<Int, Int>> {
            val root = home.window.decorView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            return follows.children.map { t -> val at = IntArray(2).also { t.getLocationInWindow(it) }; (t as TextView).currentTextColor to shot.getPixel(at[0] + 2, at[1] + 2) }.toList()
        }
        fun marked(shown: Int): List<Pair<Int, Int>> {
            assertEquals(shown, subPager.currentItem)
            val l = looks()
            val seen = l.joinToString { "%x on %x".format(it.first, it.second) }
            for ((i, look) in l.withIndex()) {
                assertTrue("the tab ${(follows.getChildAt(i) as TextView).text} reads on its fill: $seen", ColorUtils.calculateContrast(look.first, look.second) >= 4.5)
                if (i != shown) assertTrue("the shown tab ${(follows.getChildAt(shown) as TextView).text} looks unlike ${(follows.getChildAt(i) as TextView).text}: $seen",
                    look.first != l[shown].first && look.second != l[shown].second && look == l[(shown + 1) % l.size])
            }
            return l
        }
        val onAll = marked(0)
        // the home's own tabs read on the bar as drawn, the shown one (Following) marked by its words' colour
        val bar = home.findViewById<com.sysavik.lib_common.view.widget.TitleTabView>(R.id.view_tab).tab
        val shot = home.window.decorView.let { r -> Bitmap.createBitmap(r.width, r.height, Bitmap.Config.ARGB_8888).also { r.draw(Canvas(it)) } }
        val heads = bar.children.map { t -> val at = IntArray(2).also { t.getLocationInWindow(it) }; t.findViewById<TextView>(R.id.title).let { it.text.toString() to ColorUtils.calculateContrast(it.currentTextColor, shot.getPixel(at[0] + 2, at[1] + 2)) } }.toList()
        assertTrue("the home's tabs read on the bar: $heads", heads.size >= 3 && heads.all { it.second >= 4.5 })
        assertTrue("Following is marked: $heads", heads.single { it.first == "Following" }.second > heads.filter { it.first != "Following" }.maxOf { it.second })
        tap("Live")
        assertTrue("Following lists the followed host's room: ${page()}", ServerSession.await(8000) { "Rainy jazz" in page() && "Fresh start" !in page() })
        // the mark moves to Live: it looks as All did, All as the others
        val onLive = marked(2)
        assertEquals(onAll[0], onLive[2])
        assertEquals(onAll[2], onLive[0])
    }

    /** The home feed is a region's: a host with a Singapore number is listed in Singapore's feed, not Taiwan's. */
    @Test
    fun homeFeedIsPerRegion() {
        ServerSession.start()
        val host = ServerSession.other(countryCode = "65").apply { rename("Tan$uid") }
        host.post("studio-service/multi/studio/start", """{"title":"Hawker talk"}""")
        ServerSession.signIn(ServerSession.phone())

        assertTrue(frontShowcase("SG").any { it.liveShowEntity?.user?.nickname == "Tan" + host.uid })
        assertFalse(frontShowcase("TW").any { it.liveShowEntity?.user?.nickname == "Tan" + host.uid })
    }

    /** The home's floating preview, per tab: a room of that tab the user may watch, counted down for some seconds
     *  before the room opens. Following offers a followed host live, not a newer stranger's room; New skips the newest
     *  room, a password room the user has no password for. */
    @Test
    fun floatingPreviewIsATabsRoomTheUserMayWatch() {
        ServerSession.start()
        val followed = ServerSession.other()
        followed.post("studio-service/multi/studio/start", """{"title":"Garden tour"}""")
        Thread.sleep(5)
        val stranger = ServerSession.other()
        stranger.post("studio-service/multi/studio/start", """{"title":"Night drive"}""")
        Thread.sleep(5)
        val locked = ServerSession.other()
        locked.post("studio-service/multi/studio/start", """{"title":"Members only","payRoomType":3,"password":"2468"}""")
        val me = ServerSession.signIn(ServerSession.phone())
        ServerSession.Other(me, UserProfileCache.getInstance().token, "").follow(followed.uid)

        val vm = HomeFragmentVM()
        vm.selectShowcase("TW")
        vm.fetchHomeTabs()
        assertTrue(ServerSession.await { vm.tabsLiveData.value?.state == RequestState.State.SUCCESS })
        val tabs = vm.tabsLiveData.value!!.data!!
        fun floating(type: String) = runBlocking {
            ApiClient.getCoroutinesService().getLivingFloatingWindow(mapOf("showcaseId" to tabs.first { it.type == type }.id).toJsonRequestBody()).body()!!.data!!
        }
        val newTab = tabs.first { it.type == "new" }
        val newest = runBlocking { vm.loadShowcaseItems(newTab.id!!, newTab.name!!, 0, newTab.frontPage!!) }.flatMap { it.getAllItem() }
        assertEquals(locked.uid, newest.first().liveShowEntity?.user?.userId)

        val following = floating("focus")
        assertEquals(followed.uid, following.anchorId)
        assertEquals("rtmp://localhost/live/" + following.liceCode, following.pullStreamUrl)
        assertEquals(stranger.uid, floating("new").anchorId)
        for (window in listOf(following, floating("new"), floating("hot"))) {
            assertTrue(window.anchorId != locked.uid)
            assertTrue((window.countdown ?: 0) > 0)
        }
    }
}
