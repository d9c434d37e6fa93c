/*
 * Measures an EleImageView built from the application context, with no attributes, under exact
 * specs and expects it to keep those sizes unchanged.
 */
package com.sysavik.lib_common.view.widget

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ratio image view: without a ratio it takes the size its parent gives. */
@RunWith(RobolectricTestRunner::class)
class EleImageViewTest {

    @Test
    fun viewMadeInCodeWithoutRatioKeepsParentSize() {
        val view = EleImageView(RuntimeEnvironment.getApplication())
        // Both specs are EXACTLY, so any ratio applied would show as a changed width or height.
        view.measure(
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY)
        )
        assertEquals(100, view.measuredWidth)
        assertEquals(50, view.measuredHeight)
    }
}
