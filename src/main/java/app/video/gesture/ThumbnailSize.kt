/*
 * Supplies one shared 120 by 120 Size, and every getSize call returns that instance.
 */
package app.video.gesture

import android.util.Size

/**
 * 图像尺寸 120*120
 */
object ThumbnailSize {
    private val THUMB_SIZE: Size =  Size(120, 120)

    fun getSize(): Size {
        return THUMB_SIZE
    }
}
