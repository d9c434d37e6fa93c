/*
 * Shows a timed guide view over the anchor's hot-value ranking and tracks how much of its
 * countdown is left across pauses. startHotValueGuide starts a 15-second countdown on the view's
 * handler. When the countdown ends, startAnimation makes the view visible, posts InteractionSignal
 * "Hide", and schedules a dismiss 3 seconds later that posts "Show" and hides the view. pauseTimer
 * and resumeTimer cancel the pending tasks and carry the remaining time forward using
 * startElapsedMillis and remainingMillis. onShow cancels everything and clears that state. Touches
 * are consumed and mirrored as CommonInteraction events.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.ui.guide.HotValueGuidePrefs
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.InteractionSignal
import com.sysavik.showme.av.R
import rxbus.EventBus
import floatcontrol.FloatViewAnchorHotValueController
import logging.LoggerFactory

class FloatViewAnchorHotValueView : FloatViewBaseView<FloatViewAnchorHotValueController?> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val logger = LoggerFactory.getLogger("FloatViewAnchorHotValueView")

    /**
     * The countdown before the guide appears, and also the exclusive upper bound that resumeTimer
     * accepts for a remaining time.
     */
    private val maxDurationMillis = 15000L
    /**
     * How long the guide stays visible before dismissTask hides it.
     */
    private val hideDelayMillis = 3000L

    /**
     * -1 in either field means no countdown is being tracked.
     */
    private var startElapsedMillis = -1L
    private var remainingMillis = -1L

    private val startTask = Runnable {
        startAnimation()
    }

    /**
     * Posts "Show" to undo the "Hide" that startAnimation posted, then hides the view.
     */
    private val dismissTask = Runnable {
        EventBus.getInstance()
            .post(InteractionSignal("Show"))
        hide()
    }

    private fun startAnimation() {
        //找到热值榜坐标
        var x: Int
        var y: Int
        val hotListRankingPosition = hotListRankingPosition
        if (hotListRankingPosition != null) {
            x = hotListRankingPosition[0]
            y = hotListRankingPosition[1]
            val hotRankView =
                findViewById<RelativeLayout>(R.id.rl_hot_ranking_container)
            hotRankView.setMarginRight(x)
            val goldView = findViewById<ImageView>(R.id.iv_icon)
            goldView.setMarginLeft(
                y - AppContext.getContext().getResources().getDimensionPixelSize(
                    R.dimen.d_6
                )
            )
        }
        // Posted before the view becomes visible; the click listener or dismissTask later posts
        // the matching "Show".
        EventBus.getInstance().post(InteractionSignal("Hide"))
        visibility = View.VISIBLE
        // A click cancels the pending dismiss through onShow, then posts "Show" itself.
        setOnClickListener {
            onShow()
            EventBus.getInstance().post(InteractionSignal("Show"))
        }
        HotValueGuidePrefs.markHotValueGuideShown()
        logger.debug("startAnim")
        // View.getHandler is null while the view is detached, so in that case no dismiss is
        // scheduled and the guide stays visible.
        handler?.postDelayed(dismissTask, hideDelayMillis)
    }

    fun clearState() {
    }

    fun startHotValueGuide() = startTimer(maxDurationMillis)

    private val hotListRankingPosition: IntArray?
        get() = null

    private fun startTimer(time: Long) {
        // onShow clears earlier tasks and sentinels first, so a new countdown never runs alongside
        // an old one.
        onShow()
        startElapsedMillis = SystemClock.elapsedRealtime()
        remainingMillis = time
        // The start time and remaining time are recorded even when the guide is not due, so pause
        // and resume still do their bookkeeping, but no task is posted.
        if (HotValueGuidePrefs.shouldShowHotValueGuide()) {
            logger.debug("引导定时开启，剩余$time")
            handler?.postDelayed(startTask, time)
        }
    }

    /**
     * 隐藏
     */
    private fun hide() {
        this.visibility = View.GONE
    }

    protected override fun onInit(context: Context?) {
        this.setBackground(
            getResources().getDrawable(
                R.color.transparent,
                null
            )
        )
    }

    /**
     * Resets remainingMillis to -1, so a later resumeTimer does nothing until startTimer runs
     * again.
     */
    public override fun onShow() {
        logger.debug("引导定时销毁")
        startElapsedMillis = -1
        remainingMillis = -1
        this.handler?.removeCallbacks(startTask)
        this.handler?.removeCallbacks(dismissTask)
        hide()
    }

    fun pauseTimer() {
        handler?.removeCallbacks(startTask)
        handler?.removeCallbacks(dismissTask)
        logger.debug("引导定时暂停，走了" + (SystemClock.elapsedRealtime() - startElapsedMillis))
        // Example: a 15000 ms countdown paused after 6000 ms leaves 9000. If the guide already
        // appeared, startElapsedMillis was never cleared, so pausing after 17000 ms leaves -2000
        // and resume will not restart it.
        if (remainingMillis > 0L && startElapsedMillis >= 0L) {
            // startElapsedMillis is reset here, so pausing twice without resuming takes the
            // elapsed time off only once.
            remainingMillis = remainingMillis - (SystemClock.elapsedRealtime() - startElapsedMillis)
            startElapsedMillis = -1L
        }
        logger.debug("引导定时暂停，剩余$remainingMillis")
        // When paused while the guide is visible, this posts the "Show" that the cancelled
        // dismissTask would have sent.
        if (visibility == View.VISIBLE) {
            EventBus.getInstance().post(InteractionSignal("Show"))
        }
        hide()
    }

    fun resumeTimer() {
        handler?.removeCallbacks(startTask)
        handler?.removeCallbacks(dismissTask)
        hide()
        // Only a remaining time from 1 to 14999 ms restarts the countdown. The sentinel -1, a
        // negative remainder, and exactly 15000 (paused with no time elapsed) are all skipped.
        if (1 <= remainingMillis && remainingMillis < maxDurationMillis) {
            startTimer(remainingMillis)
        }
    }

    override fun getLayoutId(): Int = R.layout.av_liveroom_float_guide_anchor_hot_value

    override fun createController(): FloatViewAnchorHotValueController {
        return FloatViewAnchorHotValueController(this)
    }

    override fun setVisible(force: Boolean) {
    }

    /**
     * Always returns true, so every touch is consumed here. Down posts DisTrans true and CanScroll
     * "TouchPendant" false. Up and cancel post the reverse values, so the two always end paired.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //按下
                EventBus.getInstance().post(CommonInteraction("DisTrans").setData(true))
                EventBus.getInstance()
                    .post(
                        CommonInteraction("CanScroll").setData(
                            CommonInteraction.Entry(
                                "TouchPendant",
                                false
                            )
                        )
                    )
            }

            MotionEvent.ACTION_MOVE -> {
                //滑动中
            }

            MotionEvent.ACTION_UP -> {
                //抬起
                performClick()
                EventBus.getInstance().post(CommonInteraction("DisTrans").setData(false))
                EventBus.getInstance()
                    .post(
                        CommonInteraction("CanScroll").setData(
                            CommonInteraction.Entry(
                                "TouchPendant",
                                true
                            )
                        )
                    )
            }

            MotionEvent.ACTION_CANCEL -> {
                EventBus.getInstance().post(CommonInteraction("DisTrans").setData(false))
                EventBus.getInstance()
                    .post(
                        CommonInteraction("CanScroll").setData(
                            CommonInteraction.Entry(
                                "TouchPendant",
                                true
                            )
                        )
                    )
            }
        }
        //拦截事件，不向下传递
        return true
    }

}
