package com.sysavik.module_main.topdialog

import android.animation.ObjectAnimator
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class AnimatorCancelHandler(
    private val job: Job,
    private val curAnim1: AtomicReference<ObjectAnimator?>,
    private val curAnim2: AtomicReference<ObjectAnimator?>,
) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        // This runs on any completion but stops the animations only when the job was cancelled, so
        // a normal finish leaves them alone.
        if (job.isCancelled) {
            curAnim1.get()?.cancel()
            curAnim1.set(null)
            curAnim2.get()?.cancel()
            curAnim2.set(null)
        }
    }

}
