/*
 * Tests ExternalStorageState, whose isReadable follows the external storage state as media
 * broadcasts arrive. The broadcast helper sets Robolectric's storage state first, sends the
 * intent, and idles the main looper so the receiver runs before the next check. Counting receivers
 * for ACTION_MEDIA_REMOVED before and after shows that creating and reading the object registers
 * exactly one more.
 */
package net.rentalor.appstorage

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ExternalStorageStateTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun broadcast(state: String, action: String) {
    ShadowEnvironment.setExternalStorageState(state)
    app.sendBroadcast(Intent(action, Uri.parse("file:///storage/emulated/0")))
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun readableFollowsMountBroadcasts() {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    val receivers = { shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_MEDIA_REMOVED) } }
    val before = receivers() // the app's own storage state, when the app has started in this process
    val storage = ExternalStorageState(app)
    assertTrue(storage.isReadable())

    broadcast(Environment.MEDIA_REMOVED, Intent.ACTION_MEDIA_REMOVED)
    assertFalse(storage.isReadable())

    // A read-only mount still counts as readable.
    broadcast(Environment.MEDIA_MOUNTED_READ_ONLY, Intent.ACTION_MEDIA_MOUNTED)
    assertTrue(storage.isReadable())

    // the receiver is registered once, however often the state is read
    assertTrue(receivers() == before + 1)
  }
}
