package com.sysavik.module_av.payroom.widge

import com.sysavik.showme.av.R
import android.view.View.MeasureSpec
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
        val cells = listOf(R.id.tv_first_password_dialog_av, R.id.tv_second_password_dialog_av, R.id.tv_three_password_dialog_av,
            R.id.tv_four_password_dialog_av, R.id.tv_fifth_password_dialog_av, R.id.tv_sixth_password_dialog_av)
            .map { view.findViewById<TextView>(it) }
        fun shown() = cells.joinToString("") { it.text.toString() }

        // the first cell by id takes the first digit, and the cells stand left to right
        view.setPassword("123456")
        assertEquals("123456", shown())
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), 0); view.layout(0, 0, 1080, view.measuredHeight)
        assertTrue(cells.zipWithNext().all { (a, b) -> a.right <= b.left })

        // a longer password fills every cell and drops the rest; a shorter one leaves no stale digits
        view.setPassword("9".repeat(cells.size + 3))
        assertEquals("9".repeat(cells.size), shown())
        view.setPassword("5")
        assertEquals("5", shown())

        view.clearPassword()
        assertEquals("", shown())
    }
}
