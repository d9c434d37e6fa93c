/*
 * Checks under Robolectric that the manifest's Application is the AppContext singleton and that
 * starting an activity marks the app as in the foreground and puts that activity on top of
 * ActivityStack. It also checks that the foreground flag drops only once every started activity
 * has stopped. ToggleRecorder collects the enabled value of each ToggleEvent posted on the default
 * EventBus, so the test can expect one true and then one false. The recorder is registered before
 * the first activity starts and unregistered at the end, because the default bus is shared by the
 * whole process.
 */
package activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import event.ToggleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Subscriber on the default EventBus; appends each event's enabled flag in the order the events
 * are delivered.
 */
class ToggleRecorder {
    val seen = mutableListOf<Boolean>()
    @Subscribe fun onToggle(e: ToggleEvent) { seen += e.enabled }
}

@RunWith(RobolectricTestRunner::class)
class AppContextTest {

    /** The manifest's Application tracks the activity stack and the foreground state, and clears notifications on return. */
    @Test
    fun tracksActivitiesAndForeground() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        assertSame(app, AppContext.getInstance())
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts notification id 7 before any activity exists, so the count of 0 checked after the
        // first start shows that the start removed it.
        nm.notify(7, NotificationCompat.Builder(app, "c").setSmallIcon(android.R.drawable.star_on).build())
        val recorder = ToggleRecorder()
        EventBus.getDefault().register(recorder)

        // setup() takes the activity through create, start and resume, which is what turns the
        // foreground flag on.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(app.isForeground)
        assertEquals(0, shadowOf(nm).size())
        assertSame(first.get(), ActivityStack.getInstance().topActivity)
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertTrue(app.isForeground)           // one activity still started
        // Only after the second activity also stops does the flag go false, so it follows the
        // number of started activities, not the latest single lifecycle event.
        second.pause().stop()
        assertFalse(app.isForeground)
        // The recorded toggles are read only after the main looper is idled, so their delivery may
        // pass through queued main-thread work; the expected list is exactly one toggle per
        // transition.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), recorder.seen)

        // The first activity was stopped but is still the top activity after the second is
        // destroyed, so the stack drops an activity on destroy, not on stop.
        second.destroy()
        assertSame(first.get(), ActivityStack.getInstance().topActivity)
        EventBus.getDefault().unregister(recorder)
    }
}
