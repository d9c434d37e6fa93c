package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.module_main.ServerSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
     *  title and the host's name, as a live item. */
    @Test
    fun homeFeedListsTheRoomsLiveNow() {
        ServerSession.start()
        val host = ServerSession.other().apply { rename("Nagi$uid") }
        host.post("studio-service/multi/studio/start", """{"title":"Rainy jazz"}""")
        ServerSession.signIn(ServerSession.phone())

        val items = frontShowcase("TW")
        assertTrue(items.any { it.action == "live" && it.liveShowEntity?.title == "Rainy jazz" && it.liveShowEntity?.user?.nickname == "Nagi" + host.uid })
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
}
