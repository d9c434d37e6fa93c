package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.annotation.UiThread
import com.sysavik.lib_common.util.animatenode.AnimateNode
import kotlin.math.max

/**
 * Draws by handing the canvas to the node on every draw; a null node leaves the drawable blank.
 * The node asks for its next frame through callNextFrame.
 */
class AnimateNodeDrawable(private val node: AnimateNode?) : Drawable() {
    override fun draw(canvas: Canvas) {
        node?.update(canvas)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    private var nextFrameTime = Long.MAX_VALUE

    // A single Runnable instance, so that unscheduleSelf can find the task scheduled earlier
    private val invalidateTask = Runnable {
        invalidateSelf()
        // Reset after invalidating so the next request from the node is accepted instead of being
        // compared with a time already passed.
        nextFrameTime = Long.MAX_VALUE
    }

    @UiThread
    private fun callNextFrame(ms: Long) {
        // Negative delays are clamped to zero, so an overdue frame is scheduled now rather than in
        // the past.
        val time = max(0L, ms) + SystemClock.uptimeMillis()
        // Only an earlier request replaces the pending one, unless that one is already overdue, so
        // many requests within one frame collapse into a single invalidate at the soonest time.
        if (time < nextFrameTime || nextFrameTime <= SystemClock.uptimeMillis()) {
            nextFrameTime = time
            unscheduleSelf(invalidateTask)
            scheduleSelf(invalidateTask, time)
        }
    }

    fun startAnimation() {
        node?.frameCallback = ::callNextFrame
        node?.start()
    }
}
