/*
 * View extension functions for short alpha animations: a fade-out that runs a callback and then
 * fades back in, and a fade-in from hidden.
 */
package com.sysavik.lib_showme.view.widget

import android.animation.Animator
import android.view.View

/**
 * View淡出  后做某事
 * @param listener 监听器
 */
fun View.fadeOutThen(listener: () -> Unit) {
    this.animate().cancel()
    this.animate().setDuration(100).alpha(0f).setListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            listener.invoke()
            // Clearing the listener keeps the 600 ms fade-in from calling onAnimationEnd again
            // when it finishes.
            this@fadeOutThen.animate().setListener(null).setDuration(600).alpha(1f).start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }).start()
}

/**
 * View淡入
 * @param duration 动画时长
 */
fun View.fadeIn(duration: Long) {
    if (this.visibility == View.GONE || this.visibility == View.INVISIBLE) {
        // Hidden views start from fully transparent, while an already visible view fades from its
        // current alpha.
        this.alpha = 0f
    }
    this.visibility = View.VISIBLE
    this.animate().cancel()
    this.animate().setDuration(duration).alpha(1f).start()
}
