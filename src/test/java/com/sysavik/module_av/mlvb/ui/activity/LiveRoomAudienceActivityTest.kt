package com.sysavik.module_av.mlvb.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.communicate.msgchat.MsgChatModule
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.service.LiveRoomForegroundService
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSytaToView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.module_main.ServerSession
import com.sysavik.module_main.home.HomeFragmentVM
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import com.sysavik.user.person.PersonCenterActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.StubServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class LiveRoomAudienceActivityTest {
    /** The chat module that CommonApp starts takes the app's static event bus: the next test's app starts it afresh. */
    @After
    fun chatModuleLetsGo() {
        if (EventBus.getDefault().isRegistered(MsgChatModule)) EventBus.getDefault().unregister(MsgChatModule)
    }

    /** Opening a user's live room goes through the room route to the audience screen, which enters that room. */
    @Test
    fun openingAUsersRoomEntersItOnTheAudienceScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the router keeps the application of the first test that started it: start it afresh with this one, as the app does
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = "anchor-7"; avatar = "" })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomAudienceActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertEquals("anchor-7", activity.roomInfo.liveShow.id) // the room entered is the one opened
        controller.pause().stop().destroy() // a room left open keeps taking the app's room events in later tests
    }

    /** A position outside the list the room screen was handed has no room to enter: the screen closes. */
    @Test
    fun positionOutsideTheListClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the router keeps the application of the first test that started it: start it afresh with this one, as the app does
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        ShowMeNavigator.getInstance().openLiveRoomList(arrayListOf(), 3)
        val intent = shadowOf(app).nextStartedActivity

        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, intent).setup()

        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }

    /** While the room plays in the background, its foreground service keeps it alive; back in front, it steps down. */
    @Test
    fun roomInTheBackgroundKeepsAliveInTheForegroundService() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val svc = Robolectric.buildService(LiveRoomForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LiveRoomForegroundService::class.java),
            LiveRoomForegroundService.ServiceBinder(svc))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = "anchor-7"; avatar = "" })
        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        assertNotNull(shadowOf(svc).lastForegroundNotification)

        controller.start()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(svc).isForegroundStopped)

        controller.pause().stop().destroy()
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    /** The gift panel's Recharge opens the Elecoin page over the room, which pauses and stops; back in the room, its
     *  bottom bar shows again as before: its gift button opens the gift panel. On a 360 x 740 dp screen. */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp")
    fun backFromTheElecoinPageTheGiftButtonOpensThePanelAgain() {
        val app = RuntimeEnvironment.getApplication()
        val (host, liveCode) = LiveRooms.liveHost()
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        val controller = LiveRooms.enter(host, liveCode)
        val room = controller.get()
        val gift = room.findViewById<View>(R.id.liveroom_play_gift)
        fun panel() = ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogGiftSendNewV2>().firstOrNull { it.isShowing }
        LiveRooms.tap(gift)
        assertTrue("the gift panel shows", ServerSession.await { panel() != null })

        // its Recharge opens the Elecoin page over the room; back from it, the room resumes
        LiveRooms.tap(panel()!!.findViewById<View>(com.sysavik.lib_showme.R.id.cl_elecoin_container)!!)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == EleCoinReChargeActivity::class.java.name }
        controller.pause()
        val wallet = Robolectric.buildActivity(EleCoinReChargeActivity::class.java, opened).setup()
        controller.stop()
        wallet.pause()
        controller.restart().resume()
        wallet.stop().destroy()
        ShadowLooper.idleMainLooper()
        assertTrue("the panel closed for the page", panel() == null)

        LiveRooms.pause()
        LiveRooms.tap(gift)
        assertTrue("the gift panel shows again", ServerSession.await { panel() != null })
    }

    /** In a viewer's room, the host's card (its avatar tapped) has Home page, which opens the host's profile page,
     *  loaded with the host's name from the server. On a phone's 360 x 740 dp screen (xhdpi: at mdpi the plain test
     *  graphics measure each line of text taller than drawn, and the card's fixed height leaves its buttons outside its window). */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp-xhdpi")
    fun theCardsHomePageOpensThatUsersProfilePage() {
        val app = RuntimeEnvironment.getApplication()
        val (host, liveCode) = LiveRooms.liveHost()
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        val controller = LiveRooms.enter(host, liveCode)
        val room = controller.get()
        val name = server.Store.user(host.uid.toLong())["nickname"]
        // (the first room shows the gesture guide over it, which takes a finger: the avatar's own click opens the card)
        LiveRooms.tap(room.findViewById<View>(R.id.live_room_pendant_avatar))
        fun card() = ShadowDialog.getShownDialogs().lastOrNull { it is LiveRoomDialogPersonDetail && it.isShowing }
        assertTrue("the host's card shows, loaded", ServerSession.await(10_000) { card()?.findViewById<TextView>(R.id.av_room_person_name)?.text?.toString() == name })

        LiveRooms.finger(card()!!.findViewById<View>(R.id.av_room_person_detail_main)!!)
        var opened: android.content.Intent? = null
        assertTrue("the profile page opens", ServerSession.await { opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PersonCenterActivity::class.java.name }; opened != null })
        val page = Robolectric.buildActivity(PersonCenterActivity::class.java, opened).setup().get()
        assertTrue("the page reads the host's name", ServerSession.await(10_000) { name in ServerSession.texts(page.window.decorView) })
        controller.pause().stop().destroy() // a room left open keeps taking the app's room events in later tests
    }

    /** In a viewer's room (past the first room's gesture guide), a swipe right clears the screen: the room's controls
     *  slide off it; a swipe left brings them back, and another slides in the recommended hosts' pane, listing the other
     *  host live now as the server recommends it. */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp")
    fun swipesClearTheScreenAndShowTheRecommendedHosts() {
        val (host, liveCode) = LiveRooms.liveHost()
        val other = LiveRooms.peer().also { it.post("studio-service/multi/studio/start", mapOf("title" to "Night show")) }
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        val controller = LiveRooms.enter(host, liveCode)
        val room = controller.get()
        repeat(3) { ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) } // the guide's steps run out
        val (gift, pane) = room.findViewById<View>(R.id.liveroom_play_gift) to room.findViewById<View>(R.id.av_slide_recommend_container)
        val width = gift.rootView.width
        LiveRooms.swipe(gift, width / 2)
        assertTrue("a swipe right clears the screen", LiveRooms.box(gift).left >= width)
        LiveRooms.swipe(gift, -width / 2)
        assertTrue("a swipe left brings the controls back", LiveRooms.box(gift).right in 1..width)
        assertTrue("the pane waits off screen", LiveRooms.box(pane).left >= width)
        LiveRooms.swipe(gift, -width / 2)
        assertTrue("another slides the recommended hosts in", LiveRooms.box(pane).right <= width)
        val name = server.Store.user(other.uid.toLong())["nickname"] as String
        assertTrue("listing the other host live", ServerSession.await(10_000) { name in ServerSession.texts(pane) })
        val row = room.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.av_slide_recommend_rv).let { rv -> (0 until rv.childCount).map(rv::getChildAt) }
            .first { it.findViewById<TextView>(R.id.av_room_recommend_item_name).text == name }
        // the host's row: the avatar, the name and the live mark stand apart
        LiveRooms.apart(row.findViewById(R.id.av_room_recommend_item_avatar_container), row.findViewById(R.id.av_room_recommend_item_name), row.findViewById(R.id.living))
        controller.pause().stop().destroy()
    }

    /** With three hosts live, the viewer opens the first room of the home feed (the server's order); past the gesture
     *  guide, a finger's swipe up from the room's empty middle opens the feed's next room, a swipe down the previous one. */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp")
    fun verticalSwipesOpenTheNextAndThePreviousRoom() {
        LiveRooms.liveHost()
        repeat(2) { LiveRooms.peer().post("studio-service/multi/studio/start", mapOf("title" to "Tea time")) }
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        val feed = HomeFragmentVM().apply { selectShowcase(ServerSession.fetchRegion()); fetchHomeTabs() }
        assertTrue(ServerSession.await { feed.tabsLiveData.value?.state == RequestState.State.SUCCESS })
        val tab = feed.tabsLiveData.value!!.data!!.first { it.frontPage == 1 }
        val rooms = runBlocking { feed.loadShowcaseItems(tab.id!!, tab.name!!, 0, 1) }.flatMap { it.getAllItem() }.mapNotNull { it.liveShowEntity }
        assertTrue(rooms.size >= 3)
        ShowMeNavigator.getInstance().openLiveRoomList(ArrayList(rooms), 0)
        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val room = controller.get()
        // the room shows the host of the feed's room at [i]: its show, and the host's name in the top bar
        fun shows(i: Int) = ServerSession.await(10_000) { room.roomInfo.liveShow?.liveCode == rooms[i].liveCode &&
            server.Store.user(rooms[i].user.userId.toLong())["nickname"] in ServerSession.texts(room.findViewById(R.id.live_room_top_info_float_view_level)) }
        assertTrue("the first room shows", shows(0))
        // a finger on the guide (when it shows: it holds switching till the finger lets go)
        room.findViewById<View>(R.id.live_room_guide_view).findViewById<View>(R.id.rl_container).takeIf { it.isShown }?.let(LiveRooms::finger)
        repeat(3) { ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) } // the guide's steps run out
        LiveRooms.swipe(room.mLiveRoomContainer, 0, -room.mLiveRoomContainer.height / 4)
        assertTrue("a swipe up opens the next room", shows(1))
        LiveRooms.swipe(room.mLiveRoomContainer, 0, room.mLiveRoomContainer.height / 4)
        assertTrue("a swipe down opens the previous room", shows(0))
        controller.pause().stop().destroy()
    }

    /** In an official channel room, the prompt to follow the host of a show that ended stays open under a tap: only an
     *  upward swipe closes it. */
    @Test
    fun aTapOnTheShowEndFollowPromptKeepsItOpen() {
        val a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).apply { get().setTheme(com.sysavik.showme.R.style.AppTheme) }.setup().get()
        val prompt = com.sysavik.module_av.officialchannel.dialog.ShowEndFollowDialog(a).apply { bindData("1", "Host", null, "TYPE_FOLLOW") }
        val box = prompt.findViewById<View>(R.id.fl_container_show_end_official)!!
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, 20f, 60f, 0))
        assertTrue(prompt.isShowing)
    }

    /** A guest's link ends on the link view: the room plays the host's normal stream on. */
    @Test
    @Config(application = CommonApp::class)
    fun aGuestsEndedLinkPlaysTheHostsStreamAgain() {
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(RuntimeEnvironment.getApplication())
        StubServer.start()
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Duet"}""").getAsJsonObject("detail")
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val manager = LiveRoomManager.instance
        assertTrue(ServerSession.await(10_000) { manager.audioPlayStream?.context?.isPlaying == true })
        val presenter = room.get().findViewById<FloatViewSytaToView>(R.id.live_room_link_mic_float_view).controller
        presenter.activityListener = room.get().roomInfo
        presenter.guestSytaTo = true
        presenter.stopSytaTo("the guest closes the link")
        ShadowLooper.idleMainLooper()
        assertTrue(ServerSession.await { manager.audioPlayStream?.context?.playUrl == show.get("pullStreamUrl").asString })
        room.pause().stop().destroy()
    }
}
