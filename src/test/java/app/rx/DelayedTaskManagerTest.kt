/*
 * Checks that a DelayedTaskManager action can schedule itself again under its own name from inside
 * its own run, and that this second run is not dropped, so the run count reaches 2.
 */
package app.rx

import android.os.Looper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DelayedTaskManagerTest {
    /** Job: a delayed action that schedules itself again under its own name (a poll) runs again. */
    @Test
    fun delayedActionSchedulingItsNameAgainRunsAgain() {
        val manager = DelayedTaskManager()
        var runs = 0
        lateinit var poll: DelayedTaskManager.DelayedAction
        // The action reschedules only on its first run, so two runs are the most it can make.
        poll = DelayedTaskManager.DelayedAction { if (++runs < 2) manager.scheduleDelayed("poll", 10, TimeUnit.MILLISECONDS, poll) }
        manager.scheduleDelayed("poll", 10, TimeUnit.MILLISECONDS, poll)
        val end = System.currentTimeMillis() + 3000
        // Advances real time and drains the main looper in turns for up to 3 seconds, until the
        // second run or the deadline.
        while (runs < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, runs)
    }
}
