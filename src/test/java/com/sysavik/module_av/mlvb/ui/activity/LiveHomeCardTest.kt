package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_main.MainActivity
import com.sysavik.module_main.ServerSession
import com.sysavik.module_main.home.HomeFragmentVM
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.LiveState
import server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveHomeCardTest {

    /** From the program's start, the home's floating window previews only a room with someone on air (none while the
     *  official channel is between shows), the home page's room cards show their host's name ended before the viewer
     *  count, and a tap on a card opens that room; while a host performs in the channel, its preview plays the
     *  performer's stream. */
    @Test
    fun aHomeCardOpensItsRoom() {
        StubServer.start()
        val me = ServerSession.signIn(ServerSession.phone())
        val viewer = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
        // only the official channel is live, between shows: no host is on air in it, none in a room of its own
        assertTrue(LiveState.liveRooms().isNotEmpty() && LiveState.liveRooms().all { (it["channelData"] as? Map<*, *>)?.let { c -> c["currAnchor"] == null } == true })
        // the clock moves only as the test moves it (by default each animation frame moves it on), so the countdown is
        // seen second by second; the window shows within a tenth of a second of the player's begin
        ShadowChoreographer.setPaused(true)
        val main = ProgramStart.launch()
        // the home tab shows the channel's card, and no floating window: past the countdown's time the viewer is still
        // on Home, no room opened
        val tabs = viewer.post("system-service/showcase/region/tabs").getAsJsonArray("data").map { it.asJsonObject }
        val shownTab = tabs.first().get("id").asString
        val none = viewer.post("system-service/showcase/living/floating", """{"showcaseId":"$shownTab"}""")
        assertTrue(none.toString(), none.get("status").asInt == 200 && none.get("data")?.isJsonNull != false)
        var floated = false
        fun moveOn() {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            floated = floated || main.findViewById<View>(R.id.bv_living_floating_window_container)?.isShown == true
        }
        assertTrue("the channel's card shows", ServerSession.await(10_000) { moveOn(); "ShowMe Official Channel" in ServerSession.texts(main.window.decorView) })
        repeat(80) { moveOn(); Thread.sleep(30) }
        assertTrue("no floating window", !floated)
        assertNull("no room opened", shadowOf(main).nextStartedActivity)
        assertTrue("still on Home", (main as? MainActivity)?.supportFragmentManager?.findFragmentByTag("Tag_0")?.let { it.isAdded && !it.isHidden } == true)

        // a host goes live, and the viewer turns to the New tab
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Tea time at B"}""").getAsJsonObject("detail")
        assertTrue(ServerSession.clickView(main.findViewById<View>(R.id.view_tab), tabs.first { it.get("type").asString == "new" }.get("title").asString))
        // The tab's floating preview of the room: once its player plays (event 2004, from the player as the device
        // sends it), it shows the server's countdown, counts down, and opens the room only at its end.
        assertTrue("the floating window shows", ServerSession.await(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); main.findViewById<View>(R.id.bv_living_floating_window_container)?.isShown == true })
        val countdown = main.findViewById<TextView>(R.id.tv_floating_windows_time)
        assertTrue(countdown.text.toString(), "5" in countdown.text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(countdown.text.toString(), "4" in countdown.text)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(shadowOf(main).nextStartedActivity)
        // (frames move the clock again from here; the frame waiting now runs as the clock moves)
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(LiveRoomAudienceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        fun cards(v: View): List<HomeAnchorItemView> = if (v is HomeAnchorItemView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { cards(it) }?.toList().orEmpty()
        // the host's card and the official channel's (no room title under its name) each show the name apart from the
        // viewer icon and count
        fun card(text: String) = cards(main.window.decorView).firstOrNull { it.isShown && text in ServerSession.texts(it) }
        assertTrue("the cards show", ServerSession.await(10_000) { card("Tea time at B") != null && card("ShowMe Official Channel") != null })
        for (c in listOf(card("Tea time at B")!!, card("ShowMe Official Channel")!!))
            LiveRooms.apart(*listOf(R.id.tv_anchor_title, R.id.img_audience_like, R.id.tv_audience_count).map { c.findViewById<View>(it) }.toTypedArray())
        // the host's card names its room under the host's name beside the live icon
        assertTrue("the live icon shows", card("Tea time at B")!!.findViewById<View>(R.id.img_subtitle_icon).isShown)
        assertTrue("the card is tapped", ServerSession.await(10_000) { ServerSession.clickView(main.window.decorView, "Tea time at B") })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomAudienceActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, started).setup()
        assertTrue("the room is entered", ServerSession.await(10_000) { LiveRoomManager.instance.groupId == show.get("groupId").asString })

        // the host ends its show and another host goes on air in the official channel: back on the first tab, the
        // floating window previews the channel with the performer's stream, the one the channel room plays
        host.post("studio-service/studio/done", mapOf("liveCode" to show.get("liveCode").asString))
        val performer = ServerSession.other()
        val channel = """{"officialId":"10001"}"""
        val code = performer.post("studio-service/ee/official_channel/channel_data", channel).getAsJsonObject("data").getAsJsonObject("channel").get("officialLiveCode").asString
        assertEquals(200, performer.post("studio-service/ee/official_channel/anchor_start", """{"officialId":"10001","officialLiveCode":"$code","officialMode":2}""").get("status").asInt)
        val played = viewer.post("studio-service/ee/official_channel/channel_data", channel).getAsJsonObject("data").getAsJsonObject("stream").get("pullStreamUrl").asString
        // the answer the home's floating player is started with
        val preview = ViewModelProvider((main as MainActivity).supportFragmentManager.findFragmentByTag("Tag_0")!!)[HomeFragmentVM::class.java].floatingWindowLiveData
        val before = preview.value
        assertTrue(ServerSession.clickView(main.findViewById<View>(R.id.view_tab), tabs.first().get("title").asString))
        assertTrue("the channel's floating window shows", ServerSession.await(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            preview.value !== before && main.findViewById<View>(R.id.bv_living_floating_window_container)?.isShown == true })
        assertEquals(played, preview.value?.pullStreamUrl)
    }
}
