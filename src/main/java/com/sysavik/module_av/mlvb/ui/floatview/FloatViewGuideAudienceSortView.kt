/*
 * Shows a one-time floating hint in two timed phases: income hints for the streamer, or a sort
 * hint for the audience. A start call picks the mode, queues a layout adjustment and calls
 * showGuideForTime. That method resets everything, picks which hint layouts are visible and posts
 * startAnimRunnable after the delay. startAnimations then bounces the hints and posts
 * finishGuideRunnable, and finishGuide, reached by timeout or tap, records the guide in
 * AudienceGuidePrefs and resets. pauseGuide and resumeGuide share startElapsedTime and
 * remainingTime so an interrupted delay can continue.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.getLocationOnScreen
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.util.setVisible
import com.sysavik.module_av.mlvb.base.FloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.guide.AudienceGuidePrefs
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideAudienceSortBinding
import floatcontrol.FloatViewGuideAudienceSortController
import logging.LoggerFactory

class FloatViewGuideAudienceSortView : FloatViewBaseViewBinding<FloatViewGuideAudienceSortController, AvLiveroomFloatGuideAudienceSortBinding>{
    private val logger = LoggerFactory.getLogger("FloatViewGuideAudienceSortView")
    //是否主播端引导
    private var isStreamerGuide = true
    private var startElapsedTime = -1L //记录定时开始时间，用于计算执行时长
    /**
     * Delay in milliseconds still to wait before startAnimations, with -1 meaning none is pending;
     * only showGuideForTime sets it, so time spent in the animation phase is also subtracted from
     * it on pause.
     */
    private var remainingTime = -1L

    // 动画对象
    private var audienceSortAnimator: ObjectAnimator? = null
    /**
     * These animators repeat forever, so they end only through cancelAnimators.
     */
    private var audienceIncomeAnimator: ObjectAnimator? = null
    private var incomeSortAnimator: ObjectAnimator? = null

    /**
     * The runnables are kept as fields so the same instances reach removeCallbacks; a new lambda
     * would not match an already posted one.
     */
    private val startAnimRunnable = Runnable {
        startAnimTask()
    }

    private fun startAnimTask(){
        startAnimations()
    }
    private val finishGuideRunnable = Runnable {
        finishGuideTask()
    }

    private fun finishGuideTask(){
        finishGuide()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun createController(): FloatViewGuideAudienceSortController {
        return FloatViewGuideAudienceSortController(this)
    }

    override fun onInit(context: Context?) {
    }
    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_guide_audience_sort
    }
    /**
     * Acts as a full reset: it clears the timing, drops both pending runnables and hides the view
     * through cancelAnimators, which showGuideForTime and finishGuide both rely on.
     */
    public override fun onShow() {
        logger.info( "观众排序设置引导定时销毁")
        startElapsedTime = -1L
        remainingTime = -1L
        handler?.removeCallbacks(startAnimRunnable)
        handler?.removeCallbacks(finishGuideRunnable)
        cancelAnimators()
    }

    /**
     * setGone here means every pause or reset leaves the overlay hidden until startAnimations
     * shows it again.
     */
    private fun cancelAnimators() {
        audienceSortAnimator?.cancel()
        audienceIncomeAnimator?.cancel()
        incomeSortAnimator?.cancel()
        setGone()
    }

    override fun setVisible(isRequestFocus: Boolean) {
    }

    /**
     * The view's context must be an Activity, because the status bar height is read through a cast
     * that throws otherwise.
     */
    fun startStreamerGuide(functionView: View,gameView: View){
        logger.info( "startStreamerGuide_${StatusBarUtils.getStatusBarHeight(context as Activity)}")
        isStreamerGuide = true
        // post runs the margin change after this call returns, so it happens after
        // showGuideForTime below.
        post { adjustIncomeGuideMargin(this@FloatViewGuideAudienceSortView) }
        showGuideForTime(3000L)
    }
    /**
     * targetView's screen position is read inside post, after the current call has returned.
     */
    fun startSortGuide(targetView: View){
        isStreamerGuide = false
        post { updateGuideLayout(this@FloatViewGuideAudienceSortView, targetView) }
        showGuideForTime(3000L)
    }

    private fun updateGuideMaxWidth() {
        val language = LanguageUtil.getLanguage()
        if (TextUtils.equals(language, "zh-CN") ||
            TextUtils.equals(language, "zh-TW")) {
            binding?.tvGuide?.maxWidth = ScreenUtils.getDimen(R.dimen.d_126)
        } else {
            binding?.tvGuide?.maxWidth = ScreenUtils.getDimen(R.dimen.d_200)
        }
    }


    /**
     * leftTime is 3000 from the start methods or the remainder from resumeGuide. When the prefs
     * check declines, the timing is still recorded but nothing is posted and the view stays gone.
     */
    private fun showGuideForTime(leftTime: Long) {
        logger.info( "startAudienceGuide")
        onShow()
        startElapsedTime = SystemClock.elapsedRealtime()
        remainingTime = leftTime
        // 先指定样式
        if (isStreamerGuide) {
            // 主播端只显示收益相关的
            if (AudienceGuidePrefs.shouldShowStreamerIncomeGuide()) {
                binding?.layoutAudienceIncomeGuide?.visibility = View.VISIBLE
                binding?.layoutIncomeSortGuide?.visibility = View.VISIBLE
                binding?.layoutAudienceSortGuide?.visibility = View.GONE
                logger.info( "主播收益引导定时开启，剩余$leftTime")
                // handler is null while the view is detached, and then no animation is scheduled.
                handler?.postDelayed(startAnimRunnable, leftTime)
            }
        } else {
            // 观众端只显示排序功能
            if (AudienceGuidePrefs.shouldShowAudienceFunctionsGuide()) {
                binding?.layoutAudienceIncomeGuide?.visibility = View.GONE
                binding?.layoutIncomeSortGuide?.visibility = View.GONE
                binding?.layoutAudienceSortGuide?.visibility = View.VISIBLE
                logger.info( "用户更多设置引导定时开启，剩余$leftTime")
                handler?.postDelayed(startAnimRunnable, leftTime)
            }
        }
    }
    fun pauseGuide() {
        handler?.removeCallbacks(startAnimRunnable)
        handler?.removeCallbacks(finishGuideRunnable)
        logger.info( "观众排序设置引导定时暂停，走了${SystemClock.elapsedRealtime() - startElapsedTime}")
        // 计算剩余时间
        if (remainingTime > 0) {
            // Example: started with 3000 ms and paused 1200 ms later, this leaves 1800; paused
            // 4000 ms later, during the animation phase, it leaves -1000. A value already at -1 is
            // left as it is.
            remainingTime -= (SystemClock.elapsedRealtime() - startElapsedTime)
        }

        logger.info( "观众排序设置引导定时暂停，剩余$remainingTime")
        cancelAnimators()
    }

    // 恢复引导
    fun resumeGuide() {
        // 移除原有任务，避免重复执行
        handler?.removeCallbacks(startAnimRunnable)
        handler?.removeCallbacks(finishGuideRunnable)
        cancelAnimators()
        // Only a remainder from 1 to 2999 ms restarts the delay; -1000 from a pause during
        // animation, or -1 after a reset, goes to finishGuide and marks the guide as shown.
        if (remainingTime in 1L..<3000L) showGuideForTime(remainingTime) else finishGuide()
    }

    /**
     * All three animators are built whichever layouts are visible; the income hint moves down 50
     * px while the other two move up, 500 ms per half cycle.
     */
    private fun startAnimations() {
        logger.info( "startAnim")
        setVisible()
        // 观众排序引导动画（上下抖动）
        binding?.layoutAudienceSortGuide?.let { view ->
            audienceSortAnimator = ObjectAnimator.ofFloat(
                view, "translationY", 0f, -50f
            ).apply {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }

        // 观众收益引导动画（下上抖动）
        binding?.layoutAudienceIncomeGuide?.let { view ->
            audienceIncomeAnimator = ObjectAnimator.ofFloat(
                view, "translationY", 0f, 50f
            ).apply {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }

        // 收益排序引导动画（上下抖动）
        binding?.layoutIncomeSortGuide?.let { view ->
            incomeSortAnimator = ObjectAnimator.ofFloat(
                view, "translationY", 0f, -50f
            ).apply {
                duration = 500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }
        // Hints stay 5000 ms after the delay, so an uninterrupted run lasts about 8000 ms from the
        // start call.
        handler?.postDelayed(finishGuideRunnable, 5000)
        // 点击事件监听
        binding?.layoutAudienceSortGuide?.setOnClickListener {
            onAudienceSortClick(it)
        }
        binding?.layoutAudienceIncomeGuide?.setOnClickListener {
            onAudienceIncomeClick(it)
        }
        binding?.layoutIncomeSortGuide?.setOnClickListener {
            onIncomeSortClick(it)
        }
    }


    // 点击事件处理函数
    private fun onAudienceSortClick(view: View) {
        // 观众排序点击事件
        finishGuide()
    }

    private fun onAudienceIncomeClick(view: View) {
        // 观众收益点击事件
        finishGuide()
    }

    private fun onIncomeSortClick(view: View) {
        // 收益排序点击事件
        finishGuide()
    }

    /**
     * Marks the prefs entry for the current mode and then resets; reached from the timeout
     * runnable, each hint tap and resumeGuide.
     */
    fun finishGuide(){
        logger.info( "finishGuide")
        if (isStreamerGuide) {
            AudienceGuidePrefs.markStreamerIncomeGuideShown()
            onShow()
        } else {
            AudienceGuidePrefs.markAudienceFunctionsGuideShown()
            onShow()
        }

    }

    companion object {
        // 引导收益区域动态margin处理：状态栏高度 + d_56
        private fun adjustIncomeGuideMargin(guideView: FloatViewGuideAudienceSortView) {
            // 设置margin
            guideView.binding?.layoutAudienceIncomeGuide?.setMarginTop(
                ScreenUtils.getDimen(R.dimen.d_56) + StatusBarUtils.getStatusBarHeight(guideView.context as Activity)
            )
        }
        /**
         * Runs only through post from startSortGuide and needs binding to be non-null, otherwise
         * each step is skipped.
         */
        private fun updateGuideLayout(guideView: FloatViewGuideAudienceSortView, guideStartView: View) {
            // 用户排序引导布局
            guideView.binding?.imgArrow?.let { imgArrow ->
                // 获取排序按钮的位置
                val guidePosition = guideStartView.getLocationOnScreen()
                // 箭头左边距：按钮横坐标 - d_59 + d_8
                val arrowMarginLeft = guidePosition[0] - AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_59) + AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_8)
                // Example: a button at x = 400 with d_59 at 150 px and d_8 at 20 px gives a left
                // margin of 270.
                imgArrow.setMarginLeft(arrowMarginLeft)
            }

            // 引导背景左边距为d_59
            guideView.binding?.bgAudienceSortGuide?.setMarginLeft(
                AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_59)
            )

            // 引导多语言适配
            guideView.binding?.tvGuide?.text = guideView.resources.getString(R.string.bottom_optimize_guide_game_rules)
            // 不同语言下的最大宽度适配
            guideView.updateGuideMaxWidth()
        }
    }
}
