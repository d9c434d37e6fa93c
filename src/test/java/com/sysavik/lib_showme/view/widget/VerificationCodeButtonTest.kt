/*
 * Drives VerificationCodeButton's countdown by advancing the main looper's clock a set number of
 * seconds and reading the button's text, color and enabled state after each step. The second part
 * starts a new countdown and cancels it at once.
 */
package com.sysavik.lib_showme.view.widget

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import com.sysavik.lib_showme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The "get SMS code" button: disabled while it counts down each second, enabled again with its idle text at zero. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodeButtonTest {

    @Test
    fun countsDownThenBecomesUsableAgain() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = VerificationCodeButton(context)
        context.setContentView(button)  // ticks run once the button is on screen
        val res = context.resources
        // Starting from 3 disables the button at once and shows the count and the counting color
        // before any tick has run.
        button.startCountdownFrom(3)
        assertFalse(button.isEnabled)
        assertEquals(res.getString(R.string.tips_get_verify_code_with_s, 3), button.text.toString())
        assertEquals(Color.parseColor("#9E9E9E"), button.currentTextColor)

        // After one second one tick has run, so 3 became 2.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(res.getString(R.string.tips_get_verify_code_with_s, 2), button.text.toString())
        assertFalse(button.isEnabled)

        // Two more seconds take the count from 2 through 1 to zero, which restores the idle text,
        // the idle color and the enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(button.isEnabled)
        assertEquals(res.getString(R.string.tips_get_verify_code), button.text.toString())
        assertEquals(Color.parseColor("#FEE239"), button.currentTextColor)

        // a cancelled countdown stays where it stopped
        button.startCountdownFrom(5)
        button.cancelCountdown()
        // Two seconds pass after the cancel, yet the text still shows 5 and the button stays
        // disabled, so no tick ran after cancelCountdown.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(res.getString(R.string.tips_get_verify_code_with_s, 5), button.text.toString())
        assertFalse(button.isEnabled)
    }
}
