/*
 * Plays a loaded WebP animation in an image view and resumes the waiting coroutine once playback
 * is over. Without loopCount the animation plays once and its end callback resumes the caller.
 * With loopCount it loops, and a main-thread job launched in scope stops it after that many
 * milliseconds, clears the view and then resumes. The shared timeoutJob holds that pending job so
 * the end callback can cancel it, and each resume is guarded by isActive.
 */
package com.sysavik.module_av.lantaren

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import log.Logger

private const val TAG = "AudienceLantaRenPlugin"

class WebpLoadListener(
    private val continuation: CancellableContinuation<Unit>,
    // when set, the animation loops and is stopped after this many milliseconds
    private val loopCount: Int?,
    private val imageView: ImageView,
    private val url: String?,
    private val timeoutJob: AtomicReference<Job?>,
    private val scope: CoroutineScope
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
        // Returning false lets Glide pass the failure on to its target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            if (continuation.isCompleted) return true
            // A drawable that is not WebP is never shown; the caller is resumed, and true keeps
            // Glide from setting it.
            if (resource !is WebpDrawable) {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
                return true
            }
            val animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    Logger.d(TAG, "call onAnimationEnd running=${resource.isRunning} url=$url")
                    // Unregistering stops this callback from firing on any later run of the same
                    // drawable.
                    resource.unregisterAnimationCallback(this)
                    // Cancelling the timer keeps it from later stopping the drawable or clearing
                    // the view.
                    timeoutJob.get()?.cancel()
                    timeoutJob.set(null)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

            }
            resource.registerAnimationCallback(animationCallback)
            // -1 loops until stopped
            resource.setLoopCount(if (loopCount == null) 1 else -1)
            resource.start()
            imageView.setImageDrawable(resource)
            loopCount?.let {
                val job = scope.launch(Dispatchers.Main.immediate) {
                    // loopCount is used here as a delay in milliseconds, not as a number of loops.
                    delay(it.toLong())
                    Logger.d(TAG, "timeup running=${resource.isRunning} url=$url")
                    resource.stop()
                    // The view is cleared so the stopped frame does not stay on screen.
                    imageView.setImageDrawable(null)
                    timeoutJob.set(null)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }.apply {
                    invokeOnCompletion {
                        Logger.d(TAG, "cancel=${isCancelled} finish=${isCompleted}")
                    }
                }
                // The job is stored so that an animation end arriving first can cancel it.
                timeoutJob.set(job)
            }
        } catch (e: Exception) {
            // Any exception is logged and reported to Crashlytics, and true is still returned so
            // Glide does not set the drawable.
            Logger.e(TAG, "error", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return true
    }
}
