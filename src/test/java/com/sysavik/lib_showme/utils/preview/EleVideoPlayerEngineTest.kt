package com.sysavik.lib_showme.utils.preview

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.interfaces.OnPlayerListener
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.preview.dialog.ConfirmAction
import com.sysavik.lib_showme.utils.preview.dialog.UnLockPayVideoDialog
import com.sysavik.user.login.LoginActivity
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class EleVideoPlayerEngineTest {
    /** A paid clip in the preview shows its price and an unlock button instead of playing: a guest is sent to login,
     *  a user gets the unlock dialog, whose confirm starts the unlock; a paid-for clip plays with no unlock panel. */
    @Test
    fun lockedClipOffersUnlockAndPaidClipPlays() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val engine = EleVideoPlayerEngine().apply { setClipId("c") }
        engine.addPlayListener(object : OnPlayerListener {
            override fun onPlayerReady() { events += "ready" }
            override fun onPlayerLoading() { events += "loading" }
            override fun onPlayerEnd() { events += "end" }
            override fun onPlayerError() { events += "error" }
        })
        val view = engine.onCreateVideoPlayer(activity) as EleVideoPlayerView
        activity.setContentView(view)
        val media = EleMedia(payStatus = 1, elecoin = 30, momentId = "m")
        engine.onStarPlayer(view, media)
        val b = view.binding!!
        assertEquals(View.VISIBLE, b.videoUnlockArea.visibility)
        assertEquals("30", b.unlockBntText2.text.toString())
        assertEquals(listOf("ready"), events) // nothing plays, so no loading state is left on

        // a guest goes to login
        UserProfileCache.getInstance().setUserId2("")
        b.unlockBnt.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag("EleVideoPlayerView"))

        // a user gets the unlock dialog for this clip and price
        UserProfileCache.getInstance().setUserId2("u7")
        b.unlockBnt.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EleVideoPlayerView") as UnLockPayVideoDialog
        assertEquals(30, dialog.getBuilder()!!.elecoin)
        assertSame(media, dialog.getBuilder()!!.media)
        // confirming closes it and asks for the clip's play signature
        ConfirmAction(dialog).invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.getBuilder()!!.clickOk)
        assertNull(activity.supportFragmentManager.findFragmentByTag("EleVideoPlayerView"))
        assertEquals(listOf("ready", "loading"), events)
        // no server answers here: the failed unlock still ends the loading state
        val until = System.currentTimeMillis() + 15_000
        while (events.size < 3 && System.currentTimeMillis() < until) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(listOf("ready", "loading", "ready"), events)
        assertEquals(View.VISIBLE, b.videoUnlockArea.visibility)

        // a paid-for clip plays (signed playback) with the unlock panel gone
        engine.onStarPlayer(view, EleMedia(playType = 1, payStatus = 2, momentId = "m"))
        assertEquals(View.GONE, b.videoUnlockArea.visibility)
        assertFalse(b.unlockBnt.hasOnClickListeners())
        UserProfileCache.getInstance().setUserId2("")
    }

    /** A clip counts as watched to the end (the view-end trace's isCompleted) once the player reports its end, not when
     *  it buffers midway. */
    @Test
    fun onlyTheEndOfPlayMarksTheClipCompleted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = EleVideoPlayerView(activity)
        val listener = VodPlayListener(TXVodPlayer(activity), view)
        val completed = EleVideoPlayerView::class.java.getDeclaredField("completed").apply { isAccessible = true }
        listener.onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_LOADING, null)
        assertFalse(completed.getBoolean(view))
        listener.onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_END, null)
        assertTrue(completed.getBoolean(view))
    }
}
