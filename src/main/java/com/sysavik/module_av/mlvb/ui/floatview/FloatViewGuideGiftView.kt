/*
 * Shows a floating gift-sending guide once a delay has run out, then hides it a few seconds later.
 * startGiftGuide arms a 15 s timer on the view's handler, but only while GiftGuidePrefs still
 * allows the guide. When the timer fires, the view turns visible, the prefs record it as shown,
 * and a 3 s dismiss task is queued. pauseGuide cancels both tasks and keeps the time still left,
 * resetGuide rearms the timer with that remainder, and reset clears all timer state and hides the
 * view.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.sysavik.module_av.mlvb.base.FloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.guide.GiftGuidePrefs
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideGiftBinding
import floatcontrol.FloatViewGuideGiftController
import logging.LoggerFactory

/**
 * 送礼引导：定时后显示一次（GiftGuidePrefs），暂停时记下剩余时间，恢复时按剩余时间重新定时。
 */
class FloatViewGuideGiftView : FloatViewBaseViewBinding<FloatViewGuideGiftController, AvLiveroomFloatGuideGiftBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val logger = LoggerFactory.getLogger("FloatViewGuideGiftView")
    private val guideDelayMillis = 15000L
    private val hideDelayMillis = 3000L
    /**
     * Both fields are -1 while no timer is armed; the start time uses the elapsedRealtime clock,
     * so wall-clock changes do not shift it.
     */
    private var startElapsedMillis = -1L
    private var remainingMillis = -1L

    private val startTask = Runnable {
        visibility = View.VISIBLE
        GiftGuidePrefs.markGiftGuideShown()
        handler?.postDelayed(dismissTask, hideDelayMillis)
    }

    private val dismissTask = Runnable { reset() }

    override fun getLayoutId(): Int = R.layout.av_liveroom_float_guide_gift

    override fun createController(): FloatViewGuideGiftController = FloatViewGuideGiftController(this)

    override fun onInit(context: Context?) {
        setOnClickListener { reset() }
    }

    override fun onShow() {
        reset()
    }

    override fun setVisible(force: Boolean) {
    }

    fun startGiftGuide() {
        startTimer(guideDelayMillis)
    }

    private fun startTimer(time: Long) {
        // Clearing first means a repeated start replaces the pending tasks instead of adding a
        // second pair.
        reset()
        startElapsedMillis = SystemClock.elapsedRealtime()
        remainingMillis = time
        if (GiftGuidePrefs.shouldShowGiftGuide()) {
            logger.debug("送礼引导定时开启，剩余$time")
            handler?.postDelayed(startTask, time)
        }
    }

    fun pauseGuide() {
        handler?.removeCallbacks(startTask)
        handler?.removeCallbacks(dismissTask)
        if (remainingMillis > 0L) {
            // Example: a timer armed with 15000 and paused 6000 ms later leaves 9000.
            remainingMillis -= SystemClock.elapsedRealtime() - startElapsedMillis
        }
        logger.debug("送礼引导定时暂停，剩余$remainingMillis")
        visibility = View.GONE
    }

    fun resetGuide() {
        // Only a remainder strictly between 0 and 15000 rearms the timer; -1 (nothing armed) or a
        // remainder used up while paused just hides the view.
        if (remainingMillis in 1L until guideDelayMillis) startTimer(remainingMillis) else reset()
    }

    fun reset() {
        startElapsedMillis = -1L
        remainingMillis = -1L
        handler?.removeCallbacks(startTask)
        handler?.removeCallbacks(dismissTask)
        visibility = View.GONE
    }
}
