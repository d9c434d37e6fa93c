/*
 * Inflates a tab menu that forwards tab selection to an OnItemSelectedListener and holds a
 * MotionLayout that animates between a start and an end state. collapse() and expand() only start
 * the transition. The listener registered in init sets the menu background's right padding once a
 * transition completes: d_4 at the start state and d_12 at the end state.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setPaddingRight
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout

class VideoSquareMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Read each time a tab changes, so it can be set or replaced after construction; while it is
     * null, selections are dropped.
     */
    var listener: OnItemSelectedListener? = null

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_viedo_square_menu, this)
        val tabLayout = v.findViewById<DslTabLayout>(R.id.tabLayout)
        val bgMenu = v.findViewById<ConstraintLayout>(R.id.bg_menu)
        tabLayout?.configTabLayoutConfig {
            onSelectViewChange { tabLayoutView, selectView, currentSelectIndex, isClick ->
                selectView.first()
            }
            // Only the first entry of totalSelectIndex reaches the listener, as the tab position.
            onSelectIndexChange { currentSelectIndex, totalSelectIndex, isSelect, isClick ->
                val select = totalSelectIndex.first()
                listener?.onItemSelected(select)
            }
        }
        findViewById<MotionLayout>(R.id.motion_layout).addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            }

            // Padding changes only when a transition finishes, not while it runs; completing at
            // any other state id leaves the padding as it was.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == R.id.start) {
                    bgMenu.setPaddingRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_4))
                }
                if (currentId == R.id.end) {
                    bgMenu.setPaddingRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_12))
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })
    }

    fun collapse() {
        findViewById<MotionLayout>(R.id.motion_layout).transitionToStart()
    }

    fun expand() {
        findViewById<MotionLayout>(R.id.motion_layout).transitionToEnd()
    }
}
