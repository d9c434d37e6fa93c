/*
 * Checks that the compress debug screen, given the base name of a JPEG in the app's files
 * directory, writes one copy per quality step. The test saves an 800x600 noisy image, enters its
 * name and clicks compress. It then polls the files directory until twenty photo_N.jpg files exist
 * or 20 s pass.
 */
package com.sysavik.module_main.config

import android.graphics.Bitmap
import android.widget.EditText
import com.sysavik.module_main.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CompressImageActivityTest {
    /** The compress screen writes the named image from the app's files at every quality step, 100 down to 5. */
    @Test
    fun compressWritesOneFilePerQualityStep() {
        val activity = Robolectric.buildActivity(CompressImageActivity::class.java).setup().get()
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        // Pixels vary with their coordinates, with alpha forced opaque, so file size falls as
        // quality falls, which the last assertion relies on.
        for (x in 0 until 800) for (y in 0 until 600) bitmap.setPixel(x, y, (x * 7919 + y * 104729) or 0xFF000000.toInt())
        File(activity.filesDir, "photo.jpg").outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        activity.findViewById<EditText>(R.id.et_compress_img).setText("photo")
        activity.findViewById<android.view.View>(R.id.btn_compress).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        var outputs: List<File>
        do {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            outputs = activity.filesDir.listFiles { f -> f.name.matches(Regex("photo_\\d+\\.jpg")) }!!.toList()
        } while (outputs.size < 20 && System.currentTimeMillis() < deadline)

        // The steps 5, 10, … 100 give 20 names, the count the loop waits for; any extra photo_N
        // file also fails this set comparison.
        assertEquals((5..100 step 5).map { "photo_$it.jpg" }.toSet(), outputs.map { it.name }.toSet())
        assertTrue(File(activity.filesDir, "photo_5.jpg").length() < File(activity.filesDir, "photo_100.jpg").length())
    }
}
