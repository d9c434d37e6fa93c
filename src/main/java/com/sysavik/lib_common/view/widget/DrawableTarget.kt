/*
 * A Glide target that, when a GIF or animated WebP drawable arrives, sets it to loop endlessly and
 * starts it. Other drawable types pass through untouched, and placing the drawable in a view is
 * left to subclasses.
 */
package com.sysavik.lib_common.view.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import log.Logger

open class DrawableTarget: SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        try {
            if (resource is GifDrawable) {
                resource.setLoopCount(-1)
                resource.start()
            } else if (resource is WebpDrawable) {
                resource.setLoopCount(-1)
                resource.start()
            }
        } catch (e: Exception) {
            // Errors while starting the animation are logged rather than rethrown.
            Logger.e("EleImageTarget", "Anim ImageView start error:", e)
        }
    }
}
