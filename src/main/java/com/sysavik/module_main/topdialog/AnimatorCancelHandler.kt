/*
 * Completion handler that, once its job is cancelled, cancels whichever slide and fade animators
 * are still held and clears both references.
 */
package com.sysavik.module_main.topdialog

import android.animation.ObjectAnimator
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class AnimatorCancelHandler(
    private val job: Job,
    private val slideAnim: AtomicReference<ObjectAnimator?>,
    private val fadeAnim: AtomicReference<ObjectAnimator?>,
) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        // On normal completion the animators are left running.
        if (job.isCancelled) {
            slideAnim.get()?.cancel()
            slideAnim.set(null)
            fadeAnim.get()?.cancel()
            fadeAnim.set(null)
        }
    }

}
