package com.sysavik.module_av.mlvb.ui.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The guide shows once per install: this case opens the install's first room, so it has a class, and a process (an
 *  app's start), of its own beside LiveRoomAudienceActivityTest's. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGestureGuideTest {
    /** The room's gesture guide shows in the first room a viewer opens, once per install: its first step says what a
     *  swipe right does, over a dim screen, where its hand stands; it leaves when its steps run out (3 s each), and a
     *  finger then reaches the gift button; a second room doesn't show it. */
    @Test
    @Config(application = CommonApp::class, qualifiers = "w360dp-h740dp")
    fun theGestureGuideShowsInTheFirstRoomOnlyAndLeavesTheControlsToAFinger() {
        val (host, liveCode) = LiveRooms.liveHost()
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        val first = LiveRooms.enter(host, liveCode)
        val room = first.get()
        assertTrue("the guide shows in the first room", room.guideActionController.isGuideVisible())
        val guide = room.guideActionController.view.findViewById<View>(R.id.rl_container)
        val tips = guide.findViewById<TextView>(R.id.tv_slide_horizontal_tips)
        assertEquals("the first step's words", room.getString(R.string.av_room_guide_slide_right_tips), tips.text.toString())
        assertTrue("its words show", ServerSession.await { tips.isShown && tips.width > 0 })
        assertEquals("over the dim screen", room.getColor(R.color.c70000000), (guide.background as? ColorDrawable)?.color)
        val hand = guide.findViewById<View>(R.id.svg_slide_right)
        assertTrue("the hand's place shows", hand.isShown && hand.width > 0 && hand.height > 0)
        repeat(3) { ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) }
        assertFalse("the guide is over", room.guideActionController.isGuideVisible())
        assertTrue("the close button shows again", room.findViewById<View>(R.id.av_room_top_close).isShown)
        LiveRooms.finger(room.findViewById(R.id.liveroom_play_gift))
        assertTrue("a finger on Gift opens the gift panel", ServerSession.await {
            ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogGiftSendNewV2>().any { it.isShowing } })
        first.pause().stop().destroy()

        val second = LiveRooms.enter(host, liveCode)
        assertFalse("a second room doesn't show the guide", second.get().guideActionController.isGuideVisible())
        second.pause().stop().destroy()
    }
}
