/*
 * Suspends the caller until Glide delivers a bitmap for a URL. It returns null when the view has
 * no fragment or activity host, the load fails or the request is cleared. The request is bound to
 * the view's fragment when there is one, else to its FragmentActivity, so Glide ties the load to
 * that lifecycle. A private target holds the continuation and resumes it at most once, while
 * cancelling the caller clears the request on the main thread.
 */
package com.sysavik.lib_common.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.bumptech.glide.Glide as GlideApp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageBitmapLoader {

    companion object {
        suspend fun loadBitmap(
            view: View,
            url: String,
            trans: List<Transformation<Bitmap>>? = null
        ): Bitmap? = suspendCancellableCoroutine { cont ->
            var ref: CancellableContinuation<Bitmap?>? = cont
            // The fragment is tried first; the activity is used only when no fragment hosts the
            // view.
            val requests = ViewUtils.findFragment(view)?.let { f ->
                GlideApp.with(f)
            } ?: kotlin.run {
                val activity = ViewUtils.findFragmentActivity(view)
                activity?.run {
                    GlideApp.with(activity)
                }
            }
            val target = if (requests != null) {
                var manager = requests.asBitmap()
                if (trans != null)
                    // A null list skips this step, so the bitmap is loaded without
                    // transformations.
                    manager = manager.transforms(*trans.toTypedArray())
                manager
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(url)
                    .into(
                        BitmapResourceTarget(ref)
                    )
            } else null

            // With no host, no target exists to resume later, so the caller gets null at once.
            if (target == null) {
                ref?.resume(null)
                ref = null
            } else {
                // A cancelled caller clears the request on the main thread so the load stops and
                // the target lets go of the continuation.
                cont.invokeOnCancellation {
                    Handler(Looper.getMainLooper()).post { requests?.clear(target) }
                }
            }
        }

        /**
         * It keeps the continuation in its own field and nulls it after the first callback, so
         * later callbacks do nothing.
         */
        private class BitmapResourceTarget(private var ref: CancellableContinuation<Bitmap?>?) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                ref?.resume(resource)
                // Cleared so the continuation is resumed only once.
                ref = null
            }

            /**
             * Clearing, including the clear posted on cancellation, resumes with null; kotlinx
             * ignores resuming an already cancelled continuation.
             */
            override fun onLoadCleared(placeholder: Drawable?) {
                ref?.resume(null)
                ref = null
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ref?.resume(null)
                ref = null
            }
        }
    }

}
