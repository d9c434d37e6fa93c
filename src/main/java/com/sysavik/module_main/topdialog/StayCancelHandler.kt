/*
 * State callback that, on state 1, cancels the held slide animator and completes the stay deferred
 * early, clearing both references.
 */
package com.sysavik.module_main.topdialog

import android.animation.ObjectAnimator
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicReference

/**
 * 状态为 1 时取消当前动画并结束停留
 */
internal class StayCancelHandler(
    private val slideAnim: AtomicReference<ObjectAnimator?>,
    private val stayJob: AtomicReference<CompletableDeferred<Unit>?>
) : ((Int) -> Unit) {
    override fun invoke(state: Int) {
        // Any other state leaves the animation and stay untouched.
        if (state == 1) {
            slideAnim.get()?.cancel()
            slideAnim.set(null)
            stayJob.get()?.complete(Unit)
            stayJob.set(null)
        }
    }
}
