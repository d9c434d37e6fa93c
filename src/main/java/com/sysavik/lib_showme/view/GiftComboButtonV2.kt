/*
 * Drives a combo gift-send button. A tap sends one gift, holding it sends a gift every 250 ms, and
 * a progress bar counts down the time left to continue the combo. Touch events post delayed
 * runnables on a main-thread Handler: the hold path stops the countdown and repeats sendGift,
 * while release or cancel restarts the countdown through setupCountdown. The ValueAnimator fills
 * the bar from 0 to 100 over the duration given to setComboDuration, and its end calls resetState,
 * which drops the count back to 1. The count is mirrored into SuitGiftCache, and a visible
 * finishTextView acts as the finished flag that blocks sending.
 */
package com.sysavik.lib_showme.view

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
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.res.ResourcesCompat

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.RollingTextView

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.max

class GiftComboButtonV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val layoutButton: RelativeLayout
    private val progressBar: ColorProgressBar
    private val countText: RollingTextView
    private val diffusionView: View
    private val svgaView: SVGAImageView
    private val giftBgView: ImageView
    private val countLayout: RelativeLayout
    private val pressTextView: ImageView
    private val finishTextView: ImageView
    /**
     * Invoked at the end of every sendGift, after the count and its display have been updated.
     */
    var onAddCount: (() -> Unit)? = null

    private var currentGiftId: Long = 0L
    /**
     * Set from outside this class; onPressDelay and repeatRunnable send nothing while it is false.
     */
    var parentHasFocus: Boolean = false

    /**
     * Runs from 0 to 100 so its value can be written straight into the progress bar as a
     * percentage.
     */
    private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    private var comboCount = AtomicInteger(1) // 当前连击次数

    /**
     * Bound to the main looper so the press and repeat runnables touch the views on the UI thread.
     */
    private val handler: Handler
    private val pressRunnable: Runnable
    private val repeatRunnable: Runnable

    init {
        val view = inflate(context, R.layout.view_gift_send_button_v2, this)

        layoutButton = view.findViewById(R.id.layout_button)
        progressBar = view.findViewById(R.id.progress_gift_count_down)
        countText = view.findViewById(R.id.textSwitcher)
        diffusionView = view.findViewById(R.id.button_gift_anim_diffusion)
        svgaView = view.findViewById(R.id.svga_send_gift)
        giftBgView = view.findViewById(R.id.iv_send_gift_bg)
        countLayout = view.findViewById(R.id.layout_gift_count)
        pressTextView = view.findViewById(R.id.iv_center_text_press)
        finishTextView = view.findViewById(R.id.iv_center_text_finish)

        // 设置光晕
        progressBar.setShowGlow(true)
        // 设置数字文本
        countText.factory = {
            ViewSwitcher.ViewFactory {
                TextView(context).apply {
                    setTextColor(Color.parseColor("#F4F4F4"))
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(R.dimen.d_18).toFloat()
                    )
                    typeface = ResourcesCompat.getFont(context, R.font.bebas_neue_num_eng)
                }
            }
        }

        // 初始化连击计数显示
        countText.setText("x$comboCount")

        // 动画效果
        valueAnimator.addUpdateListener { updateProgress(it) }
        valueAnimator.interpolator = LinearInterpolator()

        // 设置触摸事件
        layoutButton.setOnTouchListener { v, event -> onTouch(v, event) }

        // 初始化handler
        handler = Handler(Looper.getMainLooper())

        // Fires 100 ms after ACTION_DOWN unless the release removes it first, so only holds longer
        // than that start repeating.
        pressRunnable = Runnable {
            onPressDelay()
        }

        // Declared as an object rather than a lambda so that this refers to the runnable itself
        // when it reposts.
        repeatRunnable = object : Runnable {
            override fun run() {
                // Each tick rechecks focus, visibility and the finished state; once any check
                // fails, the runnable stops reposting and the chain ends.
                if (parentHasFocus && visibility == View.VISIBLE && finishTextView.visibility != View.VISIBLE
                ) {
                    sendGift()
                    handler.postDelayed(this, 250) // 0.25秒后再次执行
                }
            }
        }
    }

    private fun updateProgress(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let {
            progressBar.progress = it
        }
    }

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchDownTime = 0L

    /**
     * Returns true for every event so this view keeps the gesture and receives the UP or CANCEL
     * that clears the pending runnables.
     */
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = SystemClock.elapsedRealtime()
                touchDownX = event.x
                touchDownY = event.y
                handler.postDelayed(pressRunnable, 100) // 0.1秒后执行
            }

            MotionEvent.ACTION_UP -> {
                val timeDelta = SystemClock.elapsedRealtime() - touchDownTime
                val upX = event.x
                val upY = event.y
                val distance = max(abs(touchDownX - upX), abs(touchDownY - upY))

                // Example: a 150 ms touch that moved 20 px counts as a tap and goes through the
                // click handler installed by setCurrentGiftID; a 300 ms hold, or a move of 100 px
                // or more on either axis, only restarts the countdown.
                if (timeDelta < 200 && distance < 100) { // 0.2秒内为点击
                    layoutButton.performClick()
                } else {
                    setupCountdown(true)
                }
                // A release before 100 ms removes the press before it runs, so onPressDelay never
                // stops the countdown.
                handler.removeCallbacks(pressRunnable) // 取消延迟执行
                handler.removeCallbacks(repeatRunnable)
            }

            // A parent taking the gesture ends the hold as a release would: the repeat stops and
            // the countdown starts again.
            MotionEvent.ACTION_CANCEL -> {
                setupCountdown(true)
                handler.removeCallbacks(pressRunnable)
                handler.removeCallbacks(repeatRunnable)
            }
        }
        return true
    }

    private fun onPressDelay() {
        if (parentHasFocus && finishTextView.visibility != View.VISIBLE) {
            // Passing false cancels the running countdown and zeroes the bar without restarting
            // it, so the combo cannot expire while the button is held.
            setupCountdown(false)
            // The first repeat lands 250 ms after this, about 350 ms after the touch began.
            handler.postDelayed(repeatRunnable, 250) // 0.25秒后开始重复执行
        }
    }


    fun sendGift() {
        // 播放动画
        playSendAnimation()
        // 更新连击次数
        comboCount.addAndGet(1)
        // The updated count is stored in SuitGiftCache, where setComboCount reads it back.
        SuitGiftCache.getInstance().setComboClickCount(comboCount.get())
        countText.setText("x$comboCount")

        playScaleAnimation()
        onAddCount?.invoke()
    }

    /**
     * 设置倒计时进度条
     */
    fun setupCountdown(startProgress: Boolean, isFirst: Boolean = false) {
        // 设置进度条到指定值并开始后续动画
        valueAnimator.removeAllListeners()
        // Listeners are removed before cancel because cancel also delivers onAnimationEnd, which
        // would otherwise run resetState and drop the combo back to 1.
        valueAnimator.cancel()
        // The new listener resets the state only when the countdown runs to its end.
        valueAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                resetState()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        SuitGiftCache.getInstance().remainingSeconds?.let {
            if (isFirst) {
                // Example: with a 10000 ms duration and 4 seconds remaining, the fraction is 1 -
                // 4/10 = 0.6, so the bar shows 60 and a later start continues from there. Without
                // isFirst, or with no remaining time stored, the bar starts at 0.
                val progress = 1 - it.toFloat() / (valueAnimator.duration / 1000)
                valueAnimator.setCurrentFraction(progress)
                progressBar.progress = progress*100
            } else {
                progressBar.progress = 0F
            }
        } ?: run {
            progressBar.progress = 0F
        }


        // With false the animator stays cancelled, leaving the bar at the value set above.
        if (startProgress) {
            valueAnimator.start()
        }
    }

    /**
     * 设置缩放动画
     */
    fun playScaleAnimation() {
        // 清除已有动画，防止重复添加
        countLayout.clearAnimation()

        // 创建缩放动画
        val scaleAnimation = ScaleAnimation(
            1f, 1.2f,  // X轴上的缩放
            1f, 1.2f,  // Y轴上的缩放
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = AccelerateInterpolator()
        }

        // Each call restarts a 100 ms pulse that grows the count area to 1.2 times its size around
        // its centre.
        AnimationSet(false).apply {
            addAnimation(scaleAnimation)
            duration = 100
        }.also {
            countLayout.startAnimation(it)
        }
    }

    /**
     * 播放发送动画
     */
    fun playSendAnimation() {
        if (finishTextView.visibility == View.VISIBLE) {
            return
        }
        // The static background is hidden while the SVGA plays and is brought back in onFinished,
        // unless the finished state appeared meanwhile.
        giftBgView.visibility = View.GONE
        svgaView.stopAnimation()
        svgaView.fillMode = SVGAImageView.FillMode.Forward
        svgaView.setCallback(object : SVGACallback {
            override fun onFinished() {
                if (finishTextView.visibility != View.VISIBLE) {
                    giftBgView.visibility = View.VISIBLE
                }
            }

            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
        })


        // Plays the send asset once; the callback hides the background again when the entity is
        // ready.
        SvgaUtil.playSvga(
            svgaView,
            "svga/gift/send_gift.svga",
            1,
            object : SvgaUtil.SvgaCallback {
                override fun onEntityReady(videoItem: SVGAVideoEntity?): Boolean {
                    giftBgView.visibility = View.GONE
                    return false
                }

                override fun onFailure() {

                }

            })
    }

    /**
     * Undoes showFinishState; hiding finishTextView is what lets the send paths run again.
     */
    fun showNormalState() {
        countLayout.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        pressTextView.visibility = View.VISIBLE
        finishTextView.visibility = View.INVISIBLE
        svgaView.visibility = View.VISIBLE
    }


    // 焦点变化
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * 重置状态，连击次数恢复为1
     */
    fun resetState() {
        // Shows the normal controls but keeps the gift background invisible until a send animation
        // finishes.
        showNormalState()
        giftBgView.setVisibility(View.INVISIBLE)
        // This method is also called from the end listener; removing listeners before cancel keeps
        // the cancel from re-entering it through onAnimationEnd.
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
        layoutButton.clearAnimation()
        progressBar.setProgress(0F)
        comboCount.set(1)
        countText.setText("x$comboCount")
    }

    /**
     * 设置连击次数,只增加，不减少
     */
    fun setComboCount(count: Int) {
        showNormalState()
        // Example: with the count at 1, setComboCount(5) gives 5. If SuitGiftCache already holds a
        // count, say 3, that value replaces it; otherwise 5 is written to the cache.
        comboCount.addAndGet(count - 1)
        SuitGiftCache.getInstance().comboClickCount?.toInt()?.let {
            comboCount.set(it)
        } ?: run {
            SuitGiftCache.getInstance().setComboClickCount(comboCount.get())
        }

        countText.setText("x$comboCount")
    }

    /**
     * Hides the count, bar and SVGA and shows finishTextView; the press, repeat, click and
     * send-animation paths all check that view and stop while it is visible.
     */
    fun showFinishState() {
        countLayout.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
        pressTextView.visibility = View.INVISIBLE
        finishTextView.visibility = View.VISIBLE
        giftBgView.visibility = View.INVISIBLE
        svgaView.stopAnimation()
        svgaView.visibility = View.INVISIBLE
    }

    /**
     * Needs to be set before a countdown with isFirst, since the resume fraction is computed from
     * this duration in whole seconds.
     */
    fun setComboDuration(duration: Long) {
        valueAnimator.duration = duration
    }

    fun setCurrentGiftID(giftId: Long) {
        this.currentGiftId = giftId

        // 属于套装礼物时使用300毫秒的点击间隔
        val delay = SuitGiftCache.getInstance().findItemByGiftId(giftId)?.let {
            300L
        } ?: 0L
        // 设置点击事件
        layoutButton.clickWithTrigger(delay) {
            // The click restarts the countdown from zero before sending, so each tap extends the
            // combo window.
            if (finishTextView.visibility != View.VISIBLE) {
                setupCountdown(true)
                sendGift()
            }
        }
    }
}
