/*
 * Turns a MotionLayout transition into a "fully on screen" signal for a scrolling comment. On
 * every progress update above wholeInScreenPercent, it calls the current WholeInScreenListener.
 * The listener can be given as an interface or as a lambda. init installs a no-op listener first,
 * so the callback target is set even before any caller supplies one.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

class DanmakuMotionLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs) {

    private var wholeInScreenListener: WholeInScreenListener? = null

    // 弹幕整体在屏幕内的占比。默认0.5
    private var wholeInScreenPercent = 0.5f

    fun setWholeInScreenListener(listener: WholeInScreenListener) {
        this.wholeInScreenListener = listener
    }

    fun setWholeInScreenPercent(percent: Float) {
        wholeInScreenPercent = percent
    }

    /**
     * Wraps the lambda in a WholeInScreenListener and replaces any listener set earlier.
     */
    fun setWholeInScreenListener(l: () -> Unit) {
        this.wholeInScreenListener = object : WholeInScreenListener {
            override fun onWholeInScreen() {
                l()
            }
        }
    }

    init {
        setWholeInScreenListener {

        }
        addTransitionListener(object : TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // 当前动效已进行百分比大于全在屏幕内百分比时。
                if (progress > wholeInScreenPercent) {
                    wholeInScreenListener?.onWholeInScreen()
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })
    }

    /**
     * 弹幕进入屏幕动效监听完全在屏幕的监听
     */
    fun interface WholeInScreenListener {
        fun onWholeInScreen()
    }
}
