/*
 * Checks that starting a doodle replay does not drop work another view posted to the same window
 * handler. The test runs on Robolectric's paused main looper, so posted work runs only when the
 * test advances the clock.
 */
package com.sysavik.lib_showme.view.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.sysavik.lib_common.bean.DoddleGiftPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The doodle replay canvas. */
@RunWith(RobolectricTestRunner::class)
class DrawGiftViewTest {

    @Test
    fun startingAReplayKeepsOtherViewsPostedWork() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val drawGiftView = DrawGiftView(activity)
        val other = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(drawGiftView); addView(other) })
        shadowOf(Looper.getMainLooper()).idle()  // both views are on screen, sharing the window's handler
        var ran = false
        // The 100 ms delay falls inside the 200 ms idled below, so ran turns true only if this
        // runnable is still queued after playGift.
        other.postDelayed({ ran = true }, 100)

        // A replay with no points is enough, since only the start of the replay is under test.
        drawGiftView.playGift(DoddleGiftPoints(emptyList(), emptyList()))
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

        assertTrue(ran)
    }
}
