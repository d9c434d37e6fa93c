/*
 * Shows the prizes of a list one after another, in an endless cycle driven by a MotionLayout
 * transition. setPrizes copies the list and shows the first prize. showPrize sets the prize's name
 * and loads its image, and the image callback (success or failure) restarts the transition. When
 * the transition completes, loadNext moves to the next index, wrapping to 0, and shows that prize.
 * currentPosition and prizeItems are the state shared along this loop, which is only entered while
 * looping is true.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.module_av.mirora.data.MiroRaLoadPrizeItem
import com.sysavik.showme.av.R

import kotlinx.android.synthetic.main.layout_anim_magic_divination_gifts_pool.view.*

import logging.Logger2
import logging.LoggerFactory

/**
 * @file:AnimMagicDivinationGiftsPool
 * @description:神签物品池奖励动画
 */
class AnimMagicDivinationGiftsPool @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val logger: Logger2 = LoggerFactory.getLogger("AnimMagicDivinationGiftsPool")
    /**
     * Index in prizeItems of the prize on screen; loadNext advances it and wraps it back to 0
     * after the last entry.
     */
    private var currentPosition = 0
    /**
     * The widget's own list, refilled by setPrizes, so later changes to the caller's list do not
     * affect the cycle.
     */
    private val prizeItems: MutableList<MiroRaLoadPrizeItem> = mutableListOf()
    /**
     * Checked by both loadNext and setPrizes; while false, neither shows a prize and the cycle
     * stops after the current transition.
     */
    private var looping = true

    init {
        inflate(context, R.layout.layout_anim_magic_divination_gifts_pool, this)
        motion_gifts_pool.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            // Each completed transition is what moves the cycle on: loadNext shows the next prize,
            // and that prize's image callback starts the next transition.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                logger.info("onTransitionCompleted")
                loadNext()
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                logger.info("onTransitionStarted")
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

        })
    }

    private fun loadNext() {
        logger.debug("loadNext")
        if (looping) {
            // With three prizes the positions run 0, 1, 2, and then 2 >= 2 resets to 0. With one
            // prize 0 >= 0 always holds, so that prize is shown again each round. An empty list
            // gives 0 >= -1, which is caught below and ends the cycle until setPrizes supplies
            // items.
            if (currentPosition >= (prizeItems.size - 1)) {
                logger.debug("当前position或者是下一个position越界了，要重置")
                if (prizeItems.size == 0) {
                    //没列表了，加载个毛
                    logger.debug("没列表了，加载个毛")
                    return
                }
                currentPosition = 0
            } else currentPosition++
            logger.debug("loadNext currentPosition=${currentPosition}")
            showPrize(currentPosition)
        }
    }

    /**
     * Precondition: position must be a valid index into prizeItems, which both callers ensure. The
     * name changes at once, but the transition restarts only from the image callbacks, so each
     * round begins when the image load has finished.
     */
    private fun showPrize(position: Int) {
        tv_good_name.text = prizeItems[position].name
        ImageLoadUtils.loadWithStyleAndListener(
            prizeItems[position].img,
            img_good,
            "style/2x",
            0, // no placeholder (the argument is a drawable resource)
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    logger.debug("glide onLoadFailed")
                    // A failed image still takes its turn (the prize's name without its picture): the step to the next
                    // prize waits for the transition, so failing images don't spin the main thread
                    post {
                        motion_gifts_pool.progress = 0f
                        motion_gifts_pool.transitionToEnd()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    logger.debug("glide onResourceReady")
                    // Posted, so the reset and restart run from the view's message queue after the
                    // callback returns; progress goes back to 0 first, so transitionToEnd plays
                    // the whole transition again.
                    post {
                        motion_gifts_pool.progress = 0f
                        motion_gifts_pool.transitionToEnd()
                    }
                    // Returning false leaves Glide to put the drawable into img_good as usual.
                    return false
                }
            })
    }

    fun setPrizes(inList: List<MiroRaLoadPrizeItem>) {
        prizeItems.clear()
        prizeItems.addAll(inList)
        // Jumps any transition in progress back to its start before the new list's first prize is
        // loaded.
        motion_gifts_pool.progress = 0f
        if (looping && prizeItems.isNotEmpty()) {
            // Starts again at the first prize even in the middle of a cycle, because the old index
            // may not fit the new list.
            currentPosition = 0
            showPrize(0)
        }
    }
}
