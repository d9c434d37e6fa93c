/*
 * Tip layout that, once its show animation ends, waits 1.5 s and then fades and slides itself out
 * before notifying finishCallback. Control passes through three chained listeners: showListener
 * starts a QuartzCountdown, countdownListener builds and starts the hide animator when the
 * countdown stops, and fadeInListener runs the callback when that animator ends. Each stage
 * removes its animator's listeners once it is done, so each animator fires its chain only once.
 */
package com.sysavik.lib_common.view.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.sysavik.lib_common.util.QuartzCountdown

class FlowEggTipsBaseLayout : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    val viewCache = mutableMapOf<Int, View>()

    private var fadeInAnimator: ObjectAnimator? = null

    /**
     * Runs once the hide animation ends; it must be set before then or nothing is notified.
     */
    var finishCallback: (() -> Unit)? = null

    private var countdown: QuartzCountdown? = null
    private val countdownListener: QuartzCountdown.Listener = object : QuartzCountdown.Listener {

        //倒计时器停止了，，
        override fun onStopped(quartzCountdown: QuartzCountdown) {
            // A new animator is built on every stop. Over 1000 ms alpha goes from 1 to 0 while the
            // view rises 100 px; with deceleration, half the time (t=0.5) gives 1-(1-0.5)^2=0.75
            // progress, so alpha is 0.25 and translationY is -75.
            fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this@FlowEggTipsBaseLayout,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f),
                PropertyValuesHolder.ofFloat("translationY", 0f, -100f)
            )
            fadeInAnimator?.duration = 1000L
            fadeInAnimator?.addListener(fadeInListener)

            fadeInAnimator?.interpolator = DecelerateInterpolator()
            fadeInAnimator?.start()
        }

        // The 150 ms ticks are ignored; only the stop starts the hide.
        override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {}
    }

    /**
     * 隐藏动画结束后的回调。
     */
    private val fadeInListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // Detaches from the finished animator before notifying the caller.
            fadeInAnimator?.removeAllListeners()
            finishCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val showListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        //显示动画执行完毕了，，开始倒计时
        override fun onAnimationEnd(animation: Animator) {
            // 设置倒计时，到时候自动隐藏 弹窗
            countdown =
                QuartzCountdown.QuartzCountdownBuilder()
                    .setListener(countdownListener, true)
                    .setTimeout(1500L)
                    .setInterval(150L)
                    .build()
            // Kept in a field so the countdown object stays reachable while it runs; after 1500 ms
            // it reaches onStopped above.
            countdown?.start()
            showAnimator?.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private var showAnimator: ObjectAnimator? = null

    companion object
}
