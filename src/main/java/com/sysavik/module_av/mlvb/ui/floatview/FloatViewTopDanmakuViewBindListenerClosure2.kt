/*
 * Links one danmaku slot's MotionLayout transition to a shared status array. The entry at position
 * becomes 1 when the transition starts and 0 when it completes. The host view is asked to dispatch
 * pending danmaku on every progress change and again on completion.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * 弹幕动画期间更新弹幕状态并刷新
 */
class FloatViewTopDanmakuViewBindListenerClosure2 internal constructor(
        private val danmakuStatus: Array<Int?>,
        private val position: Int,
        private val view: FloatViewTopDanmakuView,
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        danmakuStatus[position] = 1
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        view.dispatchPendingDanmaku()
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        danmakuStatus[position] = 0
        view.dispatchPendingDanmaku()
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {

    }
}
