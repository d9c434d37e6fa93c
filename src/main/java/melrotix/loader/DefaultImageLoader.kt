/*
 * Default loader that passes the path, the target view and both resource IDs to ImageLoadUtils.
 */
package melrotix.loader

import android.widget.ImageView
import com.sysavik.lib_common.util.ImageLoadUtils

class DefaultImageLoader : ImageLoader() {
    override fun loadImage(img: ImageView, path: String, placeResId: Int, errorResId: Int) {

        ImageLoadUtils.loadUrlWithPlaceholders(path,img,placeResId,errorResId)
    }


}
