package com.sysavik.lib_showme.view.widget

import androidx.constraintlayout.motion.widget.MotionLayout
import log.Logger

/**
 * Listener of the user card's anchor-level guide animation. Showing and hiding the guide are driven
 * by UserCardView's delayed tasks, so the listener only records where the transition ends.
 */
class GuideTransitionListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        Logger.d("UserCardView", "guide transition completed: $currentId")
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
