/*
 * Wraps a plain colour drawable and checks that bounds set on the wrapper land on the inner
 * drawable, that drawing into a bitmap of those bounds completes, and that start over a drawable
 * with no animation leaves the wrapper not running.
 */
package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A drawable shared by several animation nodes: sizing, drawing and start/stop reach the drawable it wraps. */
@RunWith(RobolectricTestRunner::class)
class ShareAnimatableDrawableTest {

    @Test
    fun passesBoundsAndDrawingToTheWrappedDrawable() {
        val inner = ColorDrawable(Color.RED)
        val shared = ShareAnimatableDrawable(inner)
        shared.setBounds(0, 0, 10, 20)
        assertEquals(Rect(0, 0, 10, 20), inner.bounds)
        val bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)
        shared.draw(Canvas(bitmap))
        // ColorDrawable has no animation, so start has nothing to run and isRunning stays false.
        shared.start()
        assertFalse(shared.isRunning)
        shared.stop()
    }
}
