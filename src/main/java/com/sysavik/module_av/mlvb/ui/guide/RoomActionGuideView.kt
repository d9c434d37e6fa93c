/*
 * Shows a dimmed overlay that demonstrates room gestures one step at a time. Step 0 is a right
 * swipe, step 1 a left swipe and step 2 an up/down swipe. Step 3 is the rotate guide, shown only
 * when showObsGuide is set. Each step replaces the children, inflates its layout, plays a hand
 * animation, and moves on after 3 s or on a tap. Past the last step, the overlay posts
 * InteractionSignal("Show"), resets step to 0 and hides itself. While it is visible, every touch
 * is consumed, and press and release broadcast flags that lock and unlock the layers below.
 */
package com.sysavik.module_av.mlvb.ui.guide

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.InteractionSignal
import com.sysavik.showme.av.R
import rxbus.EventBus
import logging.LoggerFactory

/**
 * 房间互动引导浮层（右滑 / 左滑 / 上下滑 / 横屏OBS等手势步骤演示）。
 */
class RoomActionGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs) {

    /**
     * Maps a view id to its view. A cached view that is no longer attached, for example after
     * removeAllViews for a new step, is looked up again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Steps 0–3 select a demo. Any larger value, or 3 without showObsGuide, ends the guide.
     */
    private var step = 0

    private val logger = LoggerFactory.getLogger("RoomActionGuideView")

    /**
     * A single shared instance, so that removeCallbacks can cancel the pending auto-advance.
     */
    private val autoNextRunnable = Runnable {
        logger.debug("runnableNext")
        advanceStep()
    }

    var showObsGuide = false

    private fun showCurrentStep() {
        // Clears the pending auto-advance first. Example: a tap at 2 s on step 0 moves to step 1.
        // Without this removal, the old runnable would fire at 3 s and skip straight to step 2.
        removeCallbacks(autoNextRunnable)
        when (step) {
            0 -> loadSlideRightGuide()
            1 -> loadSlideLeftGuide()
            2 -> loadSlideUpDownGuide()
            // When showObsGuide is false, step 3 ends the guide the same way as the else branch.
            3 -> {
                if (showObsGuide) {
                    loadObsGuide()
                }else{
                    EventBus.getInstance().post(InteractionSignal("Show"))
                    step = 0
                    removeCallbacks(autoNextRunnable)
                    visibility = View.GONE
                }
            }
            else -> {
                EventBus.getInstance().post(InteractionSignal("Show"))
                step = 0
                removeCallbacks(autoNextRunnable)
                visibility = View.GONE
            }
        }
    }

    /**
     * 横屏OBS引导
     */
    private fun loadObsGuide() {
        logger.debug("loadGuideObs")
        // The rotate guide is recorded as shown as soon as it appears, even if the user taps past
        // it at once.
        RoomGuidePrefs.markScreenRotateGuideShown()
        // Removes the previous step's layout so only one step's views are present.
        removeAllViews()
        setBackgroundColor(ScreenUtils.getColor(R.color.c70000000))
        inflate(context, R.layout.av_layout_screen_rotate_rotate, this)
        postDelayed(autoNextRunnable, 3000L)
        setOnClickListener {
            advanceStep()
        }
    }

    private fun loadSlideLeftGuide() {
        logger.debug("loadGuideSlideLeft")
        removeAllViews()
        setBackgroundColor(ScreenUtils.getColor(R.color.c70000000))
        inflate(
            context, R.layout.av_layout_action_guide_slide_left, this
        )
        postDelayed(autoNextRunnable, 3000L)
        // The view comes from the layout just inflated. If that layout lacks the id,
        // findViewCached returns null and null is passed on.
        SvgaUtil.playSvga(
            findViewCached<SVGAImageView>(R.id.svg_slide_left),
            "svga/live/guide/hand_left.svga",
            0,
            null
        )
        setOnClickListener {
            advanceStep()
        }
    }

    private fun loadSlideRightGuide() {
        logger.debug("loadGuideSlideRight")
        removeAllViews()
        setBackgroundColor(ScreenUtils.getColor(R.color.c70000000))
        inflate(
            context, R.layout.av_layout_action_guide_slide_right, this
        )
        postDelayed(autoNextRunnable, 3000L)
        SvgaUtil.playSvga(
            findViewCached<SVGAImageView>(R.id.svg_slide_right),
            "svga/live/guide/hand_right.svga",
            0,
            null
        )
        setOnClickListener {
            advanceStep()
        }
    }

    private fun loadSlideUpDownGuide() {
        logger.debug("loadGuideSlideUpDown")
        removeAllViews()
        setBackgroundColor(ScreenUtils.getColor(R.color.c70000000))
        inflate(
            context, R.layout.av_layout_action_guide_slide_up_down, this
        )
        postDelayed(autoNextRunnable, 3000L)
        SvgaUtil.playSvga(
            findViewCached<SVGAImageView>(R.id.svg_slide_up_down),
            "svga/live/guide/hand_updown.svga",
            0,
            null
        )
        setOnClickListener {
            advanceStep()
        }
    }

    /**
     * Shared by the tap listener and the 3 s runnable, so either one moves forward by exactly one
     * step.
     */
    private fun advanceStep() {
        step += 1
        showCurrentStep()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logger.debug("onDetachedFromWindow")
        // Only the timer is stopped. step keeps its value, so a later show continues from that
        // step, while restart begins again at 0.
        removeCallbacks(autoNextRunnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    // 阻止下层触摸事件响应
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 有指引蒙层，上层不要响应所有事件
                EventBus.getInstance()
                    .post(CommonInteraction("DisTrans").setData(true))
                // 有指引蒙层，吊坠区域不可滚动
                EventBus.getInstance().post(
                    CommonInteraction("CanScroll").setData(
                        CommonInteraction.Entry("TouchPendant", false)
                    )
                )
            }

            MotionEvent.ACTION_UP -> {
                // Release triggers the click listener set by the current step, which advances the
                // guide. ACTION_CANCEL restores the flags without advancing.
                performClick()
                EventBus.getInstance()
                    .post(CommonInteraction("DisTrans").setData(false))
                EventBus.getInstance().post(
                    CommonInteraction("CanScroll").setData(
                        CommonInteraction.Entry("TouchPendant", true)
                    )
                )
            }

            MotionEvent.ACTION_CANCEL -> {
                EventBus.getInstance()
                    .post(CommonInteraction("DisTrans").setData(false))
                EventBus.getInstance().post(
                    CommonInteraction("CanScroll").setData(
                        CommonInteraction.Entry("TouchPendant", true)
                    )
                )
            }
        }
        // Returning true consumes every event, moves included, so touches never reach the views
        // underneath.
        return true
    }

    /**
     * Marks the room action guide as shown, then displays the current step without resetting it.
     */
    fun show() {
        RoomGuidePrefs.markRoomActionGuideShown()
        showCurrentStep()
    }

    fun restart() {
        step = 0
        showCurrentStep()
    }

    private fun <T : View> findViewCached(id: Int): T? {
        val cached = viewCache[id]
        @Suppress("UNCHECKED_CAST")
        if (cached != null && cached.isAttachedToWindow) return cached as T
        val view = findViewById<T>(id) ?: return null
        viewCache[id] = view
        return view
    }

}
