/*
 * Builds in code a MotionLayout that slides one text item across its width from right to left. The
 * constructor creates a wrapper FrameLayout with a TextView inside and gives both generated ids.
 * Once inflation finishes, onFinishInflate builds a MotionScene with a single eight-second
 * transition between two cloned ConstraintSets and makes it the current transition. A transition
 * listener keeps the public loading flag true from start to completion. Nothing in this class
 * starts the transition itself.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene
import androidx.constraintlayout.motion.widget.TransitionBuilder
import androidx.constraintlayout.widget.ConstraintSet
import logging.LoggerFactory

class DanmakuMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs) {
    private val logger = LoggerFactory.getLogger("DanmakuMotionLayout")
    /**
     * The wrapper is the view that the transition moves; the text view only rides inside it.
     */
    private var wrapLayout: WrapWidthFrameLayout? = null

    private var textView: TextView? = null

    // true while the transition is running
    var loading = false

    /**
     * Keeps the built transition after onFinishInflate; stays null until then.
     */
    private var transition: MotionScene.Transition? = null

    init {
        wrapLayout = WrapWidthFrameLayout(context)
        textView = TextView(context)

        wrapLayout?.apply {
            // The constraint sets address views by id, so the wrapper needs a generated id before
            // buildTransition2 runs.
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        // This local val shadows the textView field inside init.
        val textView = textView?.apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        wrapLayout?.addView(textView)
        addView(wrapLayout)

    }

    /**
     * 从右往左
     */
    private fun buildTransition2(scene: MotionScene): MotionScene.Transition {
        val startId = View.generateViewId()
        // Cloning copies the current constraints of every child, so only the wrapper's constraints
        // differ between start and end.
        val startSet = ConstraintSet().apply {
            clone(this@DanmakuMotionLayout)
        }

        val endId = View.generateViewId()
        val endSet = ConstraintSet().apply {
            clone(this@DanmakuMotionLayout)
        }

        val transitionId = View.generateViewId()

        wrapLayout?.let {
            startSet.apply {
                constrainHeight(it.id, LayoutParams.WRAP_CONTENT)
                constrainWidth(it.id, LayoutParams.WRAP_CONTENT)
                // At the start the wrapper's start edge is tied to the parent's end, so it begins
                // fully past the right edge, vertically centred by the top and bottom links.
                connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            endSet.apply {
                constrainHeight(it.id, LayoutParams.WRAP_CONTENT)
                constrainWidth(it.id, LayoutParams.WRAP_CONTENT)
                // At the end the wrapper's end edge is tied to the parent's start, so it finishes
                // fully past the left edge.
                connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }
        val builder = TransitionBuilder.buildTransition(
            scene,
            transitionId,
            startId,
            startSet,
            endId,
            endSet
        )
        // The duration is in milliseconds, so one full pass takes 8 seconds.
        builder.duration = 8000
        return builder
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //使用 Kotlin 代码动态创建 MotionScene
        val scene = MotionScene(this)
        transition = buildTransition2(scene)
        transition?.let {
            scene.addTransition(it) // 添加 Transition 到 Scene
            scene.setTransition(it)
            setScene(scene) // 应用到 MotionLayout
            setTransition(it.id) // 设置默认 Transition
        }
        // Only the start and complete callbacks change state: they set loading to true and then
        // back to false.
        addTransitionListener(object : TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                loading = true
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                loading = false
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

        })
    }
}
