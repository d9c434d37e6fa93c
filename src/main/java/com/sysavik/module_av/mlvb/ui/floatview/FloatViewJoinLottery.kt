/*
 * Shows a floating lottery invitation with the streamer's avatar and nickname, slides it down into
 * view, and slides it back after a countdown. showJoinLottery first clears earlier state with
 * resetState, then fills the views and wires the join button. It then starts the open animation,
 * which also starts the countdown, and reports an exposure in the background. When the countdown
 * stops, the listener starts the close animation, and its end runs resetState again. The two
 * animators and the countdown are shared state that resetState cancels; onShow also resets.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.sysavik.lib_common.bean.request.RequestLotteryToolsShow
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.loadImage
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.bean.LotteryJoinSource
import com.sysavik.module_av.mlvb.base.FloatViewBaseViewBinding
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvFloatViewJoinLotteryBinding
import floatcontrol.FloatViewJoinLotteryController
import app.video.ApiClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.weltevo.runtime.Router

/**
 * 弹窗-参与抽奖
 *
 * 用法：
 *      val joinSource = 原始数据
 *      mFloatViewJoinLottery?.showJoinLottery(joinSource, url, isStreamer)
 */

class FloatViewJoinLottery : FloatViewBaseViewBinding<FloatViewJoinLotteryController, AvFloatViewJoinLotteryBinding> {

    /**
     * The controller is built with this view as its argument.
     */
    override fun createController(): FloatViewJoinLotteryController {
        return FloatViewJoinLotteryController(this)
    }

    override fun getLayoutId() = R.layout.av_float_view_join_lottery

    override fun onShow() {
        resetState()
    }

    override fun onInit(context: Context) {
        // Nothing
    }

    override fun setVisible(force: Boolean) {
        // Nothing
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * 弹窗开启所使用的动画
     */
    var animator: ValueAnimator? = null

    /**
     * 弹窗关闭所使用的动画
     */
    var closeAnimator: ValueAnimator? = null

    /**
     * Built by startCountdown and replaced on each call; resetState stops and releases it only
     * while it is running.
     */
    private var countdown: QuartzCountdown? = null

    private val countdownListener = object : QuartzCountdown.Listener {

        override fun onTic(quartzCountdown: QuartzCountdown, l: Long) {
        }

        // onTic does nothing, so the only effect of the countdown is this slide-out when it stops.
        override fun onStopped(quartzCountdown: QuartzCountdown) {
            startCloseAnimation()
        }
    }

    /**
     * 显示参与抽奖弹窗
     *
     * @param joinSource    原始数据
     * @param url           点击参与时打开的地址，为空时使用配置中的地址
     * @param isStreamer    是否主播自己
     */
    @SuppressLint("WrongConstant")
    fun showJoinLottery(joinSource: LotteryJoinSource?, url: String?, isStreamer: Boolean) {
        // Cancels any earlier animators and countdown, so calling this again does not stack
        // slide-ins or timers.
        resetState()

        joinSource?.apply {
            binding.iconStreamer.loadImage(userinfo?.avatarPicUrl)

            // Streamers viewing their own lottery get no join button.
            binding.layoutBtJoinLottery.setVisibleOrGone(isStreamer.not())

            binding.tvLotteryToolsStreamer.text = userinfo?.nickname ?: ""

            binding.layoutBtJoinLottery.setOnClickListener {
                // When url is null, the target is the configured lottery_tool_url value with
                // "userLotteryDialog" appended directly, so the config value must supply any
                // separator.
                val targetUrl = url ?: (AppConfig.instance.getConfig("lottery_tool_url") + "userLotteryDialog")
                val queryMap = ShowmeUrlUtil.QueryMap()
                queryMap.put("lotteryId", id?.toString())
                // Opens the live web route as a dialog, with common parameters and lotteryId added
                // to the query.
                Router("showme://live_web", context).withParams(mapOf(
                    "url" to ShowmeUrlUtil.appendCommonParams(targetUrl, queryMap),
                    "type" to "dialog",
                )).navigate()
                // Moves the panel back to 0 at once, drops this click listener and stops a running
                // countdown, so no slide-out follows a tap.
                resetState()
            }
            startOpenAnimation()

            // 上报行为（曝光）
            id?.let {
                // Reports in the background without a result; runCatching discards any failure,
                // and the id is passed as an Int.
                GlobalScope.launch {
                    runCatching { ApiClient.getCoroutinesService().uploadLotteryToolsShow(RequestLotteryToolsShow(id = it.toInt())) }
                }
            }
        }
    }

    /**
     * 开始执行弹窗开启动画
     */
    private fun startOpenAnimation() {
        (context as? Activity)?.let {
            // Runs only when the context is an Activity, otherwise no slide-in or countdown
            // happens. Example: a 24 px status bar, a 200 px panel and d_10 resolving to 10 px
            // give an end offset of 234 px.
            animator = ValueAnimator.ofFloat(
                0f,
                (StatusBarUtils.getStatusBarHeight(it) + binding.layoutLotteryToolsJoinRoot.height).toFloat() + AppContext.getContext().resources.getDimension(R.dimen.d_10)
            )
            animator?.duration = ANIMATION_PERIOD

            animator?.addUpdateListener { value ->
                val dim = value.animatedValue
                if (dim is Float) {
                    binding.layoutLotteryToolsJoinRoot.translationY = dim
                }
            }

            // 开始倒计时
            startCountdown()

            // The countdown began just before this, so its 5500 ms includes the 500 ms slide-in.
            animator?.start()
        }
    }

    /**
     * 开始执行弹窗关闭动画
     */
    private fun startCloseAnimation() {
        // Starts from the current offset, so a panel that is only partly open slides back from
        // where it is.
        closeAnimator = ValueAnimator.ofFloat(binding.layoutLotteryToolsJoinRoot.translationY, 0f)
        closeAnimator?.duration = ANIMATION_PERIOD

        closeAnimator?.addUpdateListener { value ->
            val dim = value.animatedValue
            if (dim is Float) {
                binding.layoutLotteryToolsJoinRoot.translationY = dim
            }
        }
        closeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // Puts the panel back at its rest state and releases the animators' listeners once
                // it is fully hidden.
                resetState()
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        closeAnimator?.start()
    }

    /**
     * 抽奖活动的"恢复初始状态"
     */
    private fun resetState() {
        // Listeners are removed before cancel, because cancel would otherwise fire onAnimationEnd
        // and call resetState again.
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }

        closeAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }

        binding.layoutLotteryToolsJoinRoot.translationY = 0f
        binding.layoutBtJoinLottery.setOnClickListener(null)

        // 重置倒计时
        countdown?.let {
            if (it.isRunning()) {
                it.stop()
                it.release()
            }
        }
    }

    /**
     * 开始执行倒计时动作，停止后会执行"关闭弹窗"动画
     */
    private fun startCountdown() {
        // The countdown ticks every 1000 ms over 5500 ms and notifies countdownListener.
        val next = QuartzCountdown.QuartzCountdownBuilder()
            .setListener(countdownListener, false)
            .setDuration(ANIMATION_COUNT_DOWN_PERIOD)
            .setInterval(1000)
            .build()

        next.let {
            countdown = it
            it?.start()
        }
    }

    companion object {
        /**
         * Duration in milliseconds of both the open and the close slide.
         */
        private const val ANIMATION_PERIOD = 500L

        private const val ANIMATION_COUNT_DOWN_PERIOD = 5500L
    }

}
