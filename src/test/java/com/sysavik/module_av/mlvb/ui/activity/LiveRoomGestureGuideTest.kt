package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.StubServer
import java.util.concurrent.TimeUnit

/** The app boots once a process (CommonApp's modules register process-wide), so this app-booting case has a class,
 *  and a process, of its own beside LiveRoomAudienceActivityTest's. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGestureGuideTest {
    /** The room's gesture guide shows in the first room a viewer opens, once per install: it leaves when its steps
     *  run out (3 s each), and a finger then reaches the gift button; a second room doesn't show it. */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp")
    fun theGestureGuideShowsInTheFirstRoomOnlyAndLeavesTheControlsToAFinger() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val host = LiveRooms.peer()
        host.post("studio-service/multi/studio/start", mapOf("title" to "Tea time"))
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        fun open(): ActivityController<LiveRoomAudienceActivity> {
            ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
            val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // the room plays its show (keeps the screen on)
            assertTrue(ServerSession.await(10_000) { controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 })
            return controller
        }
        val first = open()
        val room = first.get()
        assertTrue("the guide shows in the first room", room.guideActionController.isGuideVisible())
        repeat(3) { ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) }
        assertFalse("the guide is over", room.guideActionController.isGuideVisible())
        assertTrue("the close button shows again", room.findViewById<View>(R.id.av_room_top_close).isShown)
        LiveRooms.finger(room.findViewById(R.id.liveroom_play_gift))
        assertTrue("a finger on Gift opens the gift panel", ServerSession.await {
            ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogGiftSendNewV2>().any { it.isShowing } })
        first.pause().stop().destroy()

        val second = open()
        assertFalse("a second room doesn't show the guide", second.get().guideActionController.isGuideVisible())
        second.pause().stop().destroy()
    }
}
