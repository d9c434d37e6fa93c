/*
 * Lets a coroutine wait for an animation: the continuation resumes with true when it ends and
 * false when it is cancelled.
 */
package com.sysavik.module_main.topdialog

import android.animation.Animator
import kotlinx.coroutines.CancellableContinuation

/**
 * 动画执行到结束之前，不进行下一步。返回成功、失败判定
 */
class AnimatorResultListener internal constructor(private val cont: CancellableContinuation<Boolean>) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this guard keeps a cancelled
        // run reporting false and prevents a second resume.
        if (!cont.isCompleted) {
            cont.resumeWith(Result.success(true))
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (!cont.isCompleted) {
            cont.resumeWith(Result.success(false))
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
