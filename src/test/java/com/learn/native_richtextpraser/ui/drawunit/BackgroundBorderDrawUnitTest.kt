package com.learn.native_richtextpraser.ui.drawunit

import com.learn.native_richtextpraser.RichTextHooks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundBorderDrawUnitTest {
    /** With an error handler set, radii that are too few go to the handler once and are not thrown again. */
    @Test
    fun tooFewRadiiGoToTheErrorHandlerOnly() {
        val caught = mutableListOf<Exception>()
        RichTextHooks.errorHandler = { caught += it }
        try {
            BackgroundBorderDrawUnit().setCornerRadii4(listOf(4, 4))
        } finally {
            RichTextHooks.errorHandler = null
        }
        assertEquals(1, caught.size)
    }
}
