/*
 * Bridges a Glide drawable load into a suspended coroutine: whichever callback fires, the
 * continuation resumes with Unit so the waiting caller carries on, and on success the drawable is
 * put into the image view first.
 */
package com.sysavik.module_av.lantaren

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ImageLoadListener(
    private val continuation: CancellableContinuation<Unit>,
    private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
        // Returning false lets Glide still pass the failure on to its target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A continuation that is already resumed or cancelled leaves the view untouched, and true
        // keeps Glide from setting the drawable itself.
        if (continuation.isCompleted) return true
        imageView.setImageDrawable(resource)
        // Resuming only while active avoids a second resume, which throws.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
        return true
    }

}
