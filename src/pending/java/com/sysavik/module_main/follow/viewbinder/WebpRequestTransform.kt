/*
 * Transforms a Glide drawable request for WebP images. It sets a disk cache strategy, calls i0
 * with true, and passes W the WebpDrawable class with a WebpDrawableTransformation built around a
 * j_2 instance.
 */
package com.sysavik.module_main.follow.viewbinder

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.j_2

object WebpRequestTransform:Function1<RequestBuilder<Drawable>,RequestBuilder<Drawable>> {
    override fun invoke(it: RequestBuilder<Drawable> ):RequestBuilder<Drawable>{
        // The caller should use the returned builder for the rest of the chain.
        return it.diskCacheStrategy(DiskCacheStrategy.b)
            .i0(true).W(
                WebpDrawable::class.java,
                WebpDrawableTransformation(j_2())
            )
    }
}
