package com.sysavik.module_main.home

import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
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
     *  followed host. */
    @Test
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
        tap("Live")
        assertTrue("Following lists the followed host's room: ${page()}", ServerSession.await(8000) { "Rainy jazz" in page() && "Fresh start" !in page() })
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
