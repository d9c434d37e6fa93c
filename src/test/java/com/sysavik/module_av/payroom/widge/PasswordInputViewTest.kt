package com.sysavik.module_av.payroom.widge

import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the pay-room password box inflates its cell layout and shows a typed password one character per cell. */
@RunWith(RobolectricTestRunner::class)
class PasswordInputViewTest {

    @Test
    fun fillsCellsInOrderAndClears() {
        val view = PasswordInputView(RuntimeEnvironment.getApplication())
        val cells = (view.getChildAt(0) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }
        assertTrue(cells.size >= 2)
        fun shown() = cells.joinToString("") { it.text.toString() }

        view.setPassword("12")
        assertEquals("1", cells[0].text.toString())
        assertEquals("2", cells[1].text.toString())
        assertEquals("12", shown())

        // a longer password fills every cell and drops the rest; a shorter one leaves no stale digits
        view.setPassword("9".repeat(cells.size + 3))
        assertEquals("9".repeat(cells.size), shown())
        view.setPassword("5")
        assertEquals("5", shown())

        view.clearPassword()
        assertEquals("", shown())
    }
}
