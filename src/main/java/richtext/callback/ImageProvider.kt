/*
 * Loads a bitmap or a drawable for an ImageConfig; either method may return null.
 */
package richtext.callback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import richtext.param.ImageConfig

interface ImageProvider {
    fun loadBitmap(spec: ImageConfig): Bitmap?
    fun loadDrawable(spec: ImageConfig): Drawable?
}
