/*
 * Registers one countdown task of two ticks on a TickScheduler, then lets four seconds of real
 * time pass while draining the main looper. It expects the callback exactly once, with the value
 * 1, and expects the task's name to be gone afterwards.
 */
package app.rx

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TickSchedulerTest {
    /** Job: a countdown task of two ticks fires once after two seconds and is then removed. */
    @Test
    fun countdownTaskFiresOnceAfterItsTicks() {
        val scheduler = TickScheduler()
        val fired = mutableListOf<Long>()
        // The callback receives a Long; recording every value shows both how often it fired and
        // what it was given.
        scheduler.addTask("countdown", object : TickScheduler.CountdownTask(2, { fired.add(it) }) {})
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1L), fired)
        assertFalse(scheduler.hasTask("countdown"))
    }
}
