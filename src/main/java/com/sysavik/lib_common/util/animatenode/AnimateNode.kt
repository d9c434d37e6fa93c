/*
 * Contract for frame-driven animation steps: start, then update each frame until isFinished, while
 * frameCallback asks the owner for another frame.
 */
package com.sysavik.lib_common.util.animatenode

interface AnimateNode {

    enum class State2 {
        Init, Start, Runing, End
    }

    val isFinished: Boolean

    var frameCallback: ((durationMillis: Long) -> Unit)?

    fun update(param: Any?)

    fun start()

    fun stop()

    val endListeners: Set<((AnimateNode) -> Unit)>

    companion object {
        private const val FRAME_TIME = 16L; // 16ms

        /** 固定的单帧时长 */
        val frameDuration: Long get() = FRAME_TIME
    }

}
