/*
 * A send button that counts repeated gift sends, shows the count as X n, and lets the combo lapse
 * after a countdown. A short tap or a held press calls increaseCombo, which bumps the count, plays
 * a ripple and calls onAddCount. A press held past 100 ms while parentHasFocus is set stops the
 * countdown and adds one every 250 ms while the view stays visible; releasing or cancelling
 * restarts the countdown. The countdown is a linear ValueAnimator that fills the progress bar from
 * 0 to 100, and when it ends on its own the combo resets to X1.
 */
package com.sysavik.lib_showme.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.res.ResourcesCompat

import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar
import com.sysavik.lib_showme.R

import kotlin.math.abs

class GiftComboButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Countdown driver; its 0..100 value is the progress bar fill. E.g. 1500 ms into the 3000 ms
     * default, the bar shows 50.
     */
    private val comboAnimator = ValueAnimator.ofFloat(0f, 100f)

    /** 当前连打次数 */
    private var comboCount = 1
    private val buttonLayout: RelativeLayout
    private val progressBar: ColorProgressBar
    private val countText: RollingTextView
    private val iconView: ImageView
    private val diffusionView: View
    /**
     * Set from outside. While it is false, a held press never starts auto-repeat, and a running
     * repeat stops at its next tick.
     */
    var parentHasFocus: Boolean = false
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var iconUrl = ""
    /**
     * Press start time, used on release to tell a tap from a hold.
     */
    private var downTime = 0L

    /** 每次连打加1触发，由外部提供回调逻辑 */
    var onAddCount: (() -> Unit)? = null

    init {
        val rootView = inflate(context, R.layout.view_gift_send_button, this)
        buttonLayout = rootView.findViewById(R.id.layout_button)
        progressBar = rootView.findViewById(R.id.progress_gift_count_down)
        countText = rootView.findViewById(R.id.textSwitcher)
        iconView = rootView.findViewById(R.id.img_combo_icon)
        diffusionView = rootView.findViewById(R.id.button_gift_anim_diffusion)
        // countText views come from createTextView, so each shown count gets the same pink numeric
        // style.
        countText.factory = {
            ViewSwitcher.ViewFactory { createTextView(context) }
        }
        countText.setText("X1")

        comboAnimator.addUpdateListener {
            (it.animatedValue as? Float)?.also { value ->
                progressBar.setProgress(value)
            }
        }
        comboAnimator.duration = 3000L
        comboAnimator.interpolator = LinearInterpolator()

        // Reached only through performClick from the touch listener, because the listener consumes
        // every event.
        buttonLayout.setOnClickListener {
            startCountdown(true)
            increaseCombo()
        }

        buttonLayout.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = SystemClock.elapsedRealtime()
                    downX = event.x
                    downY = event.y
                    // If the press is released earlier, ACTION_UP removes this task before it
                    // runs.
                    handler.postDelayed(resetTask, 100L)  // 100ms后按长按处理并开启连打
                }
                MotionEvent.ACTION_UP -> {
                    val duration = SystemClock.elapsedRealtime() - downTime
                    val distance = maxOf(abs(downX - event.x), abs(downY - event.y))

                    // A tap is under 200 ms and under 100 px in both axes. E.g. 150 ms and 30 px
                    // counts one, while a 600 ms hold only restarts the countdown, since its
                    // counts came from repeatTask.
                    if (duration < 200 && distance < 100) {
                        buttonLayout.performClick()  // 只有在单击和短时间内模拟点击
                    } else {
                        startCountdown(true)
                    }

                    // Stops both a pending hold start and an active repeat, so no count arrives
                    // after release.
                    handler.removeCallbacks(resetTask)
                    handler.removeCallbacks(repeatTask)
                }
                MotionEvent.ACTION_CANCEL -> {
                    startCountdown(true)
                    handler.removeCallbacks(resetTask)
                    handler.removeCallbacks(repeatTask)
                }
            }
            // Returning true claims the gesture, so the default click detection never runs.
            true
        })
    }

    private fun createTextView(context: Context): View {
        return TextView(context).apply {
            setTextColor(Color.parseColor("#FD085E"))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.d_10).toFloat())
            typeface = ResourcesCompat.getFont(context, R.font.bebas_neue_num_eng)
        }
    }

    private fun increaseCombo() {
        // The count starts at 1, so the first press shows X2.
        comboCount++
        countText.setText("X$comboCount")
        pulseDiffusion()
        onAddCount?.invoke()
    }

    /** 每次计数自增时的涟漪动画 */
    private fun pulseDiffusion() {
        // Restarts the ripple from the beginning, even if the previous one is still fading.
        diffusionView.clearAnimation()
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.2f,
            1.0f, 1.2f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
// 透明度渐变动画
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

// 组合动画
        val animationSet = AnimationSet(false).apply {
            addAnimation(alphaAnimation)
            addAnimation(scaleAnimation)
            // AnimationSet(false) keeps each child's interpolator, while this duration applies to
            // both, so the ripple grows to 1.2x and fades out over 600 ms.
            duration = 600L
        }

        diffusionView.startAnimation(animationSet)
    }

    /** 持续呼吸动画效果 */
    private fun pulseButton() {
        buttonLayout.clearAnimation()

// 缩放动画（慢→快→慢）
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.16f,
            1.0f, 1.16f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.7f
        ).apply {
            // Reverses endlessly between 1.0x and 1.16x about a point below centre. Only
            // clearAnimation in resetCombo or the next pulseButton stops it.
            duration = 600L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }

        buttonLayout.startAnimation(scaleAnimation)
    }

    /** 启动倒计时动画 */
    fun startCountdown(startProgress: Boolean) {
        // Listeners are removed first because ValueAnimator.cancel also calls onAnimationEnd; with
        // the old listener still attached, a restart would reset the combo. Update listeners are
        // unaffected, so the bar keeps tracking the value.
        comboAnimator.removeAllListeners()
        comboAnimator.cancel()
        pulseButton() // 启动连打动画
        comboAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Only a countdown that runs out reaches this, since every restart or reset removes
            // the listener before cancelling.
            override fun onAnimationEnd(animation: Animator) {
                resetCombo()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // With startProgress false (a hold in progress), the bar stays empty and no timeout is
        // pending.
        progressBar.setProgress(0f)
        if (startProgress) {
            comboAnimator.start()
        }
    }

    /** 重置连打状态 */
    fun resetCombo() {
        // Same order as startCountdown, so cancelling here does not call resetCombo again.
        comboAnimator.removeAllListeners()
        comboAnimator.cancel()
        buttonLayout.clearAnimation()
        progressBar.setProgress(0f)
        comboCount = 1
        countText.setText("X1")
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs 100 ms into a press. Without parent focus, the press gets no auto-repeat, and only the
     * tap check on release applies.
     */
    private val resetTask = Runnable {
        if (parentHasFocus) {
            startCountdown(false)
            handler.postDelayed(repeatTask, 250L)
        }
    }
    private val repeatTask = object : Runnable {
        override fun run() {
            // Reschedules itself only while both conditions hold; once either fails, the chain
            // stops, and a later release does not restart it.
            if (parentHasFocus && this@GiftComboButton.visibility == VISIBLE) {
                increaseCombo()
                handler.postDelayed(this, 250L)
            }
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Ignored during a countdown; a new value takes effect at the next start.
     */
    fun setComboDuration(duration: Long) {
        if (!comboAnimator.isRunning)
            comboAnimator.duration = duration
    }

    fun setGiftIcon(iconUrl: String) {
        // 图片未发生改变，不作处理
        if (iconUrl != this.iconUrl) {
            this.iconUrl = iconUrl
            resetCombo()
            ImageLoadUtils.load(iconUrl, iconView)
        }
    }
}
