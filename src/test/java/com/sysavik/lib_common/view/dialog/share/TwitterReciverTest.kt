/*
 * Sends the composer's result broadcasts to the application and reads the toast each one leaves,
 * then runs a share through ShareManager and records the order of the listener's callbacks. The
 * toast helper resets the toast record first, so a broadcast that shows no toast reads as null
 * rather than as an older toast.
 */
package com.sysavik.lib_common.view.dialog.share

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.commonlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TwitterReciverTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of every TextView under a view, depth first, for a toast that carries a
     * custom view instead of plain text.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toastAfter(action: String): String? {
        ShadowToast.reset()
        app.sendBroadcast(Intent(action))
        // The broadcast reaches its receiver only when the main looper runs, so it is idled before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Text given through setText comes first; otherwise the first text found in the toast's
        // view.
        return ShadowToast.getTextOfLatestToast() ?: texts(toast.view).firstOrNull()
    }

    /** The manifest's receiver turns the tweet composer's broadcasts into the share result toasts. */
    @Test
    fun tweetResultsShowTheShareToast() {
        Robolectric.buildActivity(android.app.Activity::class.java).setup()   // in the foreground: system toasts
        assertEquals(app.getString(R.string.share_success), toastAfter("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS"))
        assertEquals(app.getString(R.string.share_fail), toastAfter("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL"))
        assertNull(toastAfter("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE"))   // only logged
    }

    /** Sharing to Line: the share's listener hears it start before it hears the result. */
    @Test
    fun lineShareStartsBeforeItsResult() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        ShareManager.getInstance().share(activity, "Line", ShareInfo("Room", "https://example.com/r", "", "", null), object : ShareListener {
            override fun onStart() { heard += "start" }
            override fun onComplete() { heard += "complete" }
            override fun onCancel() { heard += "cancel" }
        })
        // Exactly start then complete: no cancel and no second result.
        assertEquals(listOf("start", "complete"), heard)
    }
}
