package com.sysavik.lib_common.view.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import r0.h_2
import s0.b_2
import log.Logger

/**
 * Starts GIF and WebP animations looping forever (-1). Other drawables are ignored. Start failures
 * are logged and never rethrown.
 */
open class DrawableTarget: h_2<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: b_2<in Drawable>?) {
        try {
            if (resource is GifDrawable) {
                resource.setLoopCount(-1)
                resource.start()
            } else if (resource is WebpDrawable) {
                resource.setLoopCount(-1)
                resource.start()
            }
        } catch (e: Exception) {
            Logger.e("EleImageTarget", "Anim ImageView start error:", e)
        }
    }
}
