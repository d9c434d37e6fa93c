/*
 * With a valid compiled chunk, the bitmap is used whole and padding stays zero. Otherwise each
 * border is scanned, the runs are packed into a chunk byte layout, and the 1px frame is cropped
 * off.
 */
package com.learn.native_richtextpraser.common.ninepatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds a NinePatchDrawable from a bitmap: a compiled nine-patch keeps its chunk; a raw ".9" image
 * has its 1px border read (top/left: stretch areas, bottom/right: content padding) and cut off.
 */
object NinePatchHelper {

    @JvmStatic
    fun create9PatchDrawable(context: Context, bitmap: Bitmap, srcName: String?): NinePatchDrawable {
        val chunk = bitmap.ninePatchChunk
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return NinePatchDrawable(context.resources, bitmap, chunk, Rect(), srcName)
        }
        val w = bitmap.width
        val h = bitmap.height
        // Indices count from the inner image. A top row black from x=3 to x=6 in a 12px-wide
        // bitmap gives [2, 6].
        val xDivs = markedRanges(w - 2) { bitmap.getPixel(it + 1, 0) }
        val yDivs = markedRanges(h - 2) { bitmap.getPixel(0, it + 1) }
        val xPad = markedRanges(w - 2) { bitmap.getPixel(it + 1, h - 1) }
        val yPad = markedRanges(h - 2) { bitmap.getPixel(w - 1, it + 1) }
        // Padding comes from the first and last edges of the bottom and right runs. With inner
        // width 10 and bottom marks [2, 6], the left padding is 2 and the right padding is 10 - 6
        // = 4. A border with no marks gives 0.
        val padding = Rect(
            xPad.firstOrNull() ?: 0, yPad.firstOrNull() ?: 0,
            xPad.lastOrNull()?.let { w - 2 - it } ?: 0, yPad.lastOrNull()?.let { h - 2 - it } ?: 0
        )
        // One color slot per cell of the grid the divs cut. For example, 2 x-divs and 2 y-divs
        // give 3 * 3 = 9 slots.
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        // The header is 32 bytes: four bytes (flag, div counts, color count), two zero ints, the
        // padding as left, right, top, bottom, and one zero int.
        buffer.put(1.toByte()).put(xDivs.size.toByte()).put(yDivs.size.toByte()).put(colors.toByte())
        buffer.putInt(0).putInt(0)
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom)
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(1) } // Res_png_9patch NO_COLOR
        // A bitmap under 3px wide or tall leaves no inner image, and createBitmap rejects a zero
        // or negative size.
        val content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2)
        content.density = bitmap.density
        return NinePatchDrawable(context.resources, content, buffer.array(), padding, srcName)
    }

    /** Start/end (exclusive) pairs of the runs of black marker pixels along one border. */
    private fun markedRanges(length: Int, pixel: (Int) -> Int): List<Int> {
        val ranges = mutableListOf<Int>()
        var inRun = false
        for (i in 0 until length) {
            val black = pixel(i) == Color.BLACK
            if (black != inRun) {
                ranges.add(i)
                inRun = black
            }
        }
        if (inRun) ranges.add(length)
        return ranges
    }
}
