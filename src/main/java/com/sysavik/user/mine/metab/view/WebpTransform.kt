/*
 * Adds a fit-center transform for animated WebP drawables to a Glide request.
 */
package com.sysavik.user.mine.metab.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter

internal object WebpTransform : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // optionalTransform applies the transform only when the loaded resource is a WebpDrawable
        // and skips other types without failing. Wrapping FitCenter in WebpDrawableTransformation
        // scales each frame, and the same builder is returned for chaining.
        return builder.optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(FitCenter())
        )
    }
}
