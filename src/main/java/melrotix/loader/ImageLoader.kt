/*
 * Base for loaders that show a path in an ImageView.
 */
package melrotix.loader

import android.widget.ImageView

abstract class ImageLoader {
    abstract fun loadImage(img: ImageView, path: String, placeResId: Int, errorResId: Int)

}
