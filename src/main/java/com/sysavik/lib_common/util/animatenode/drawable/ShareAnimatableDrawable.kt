/*
 * Lets several users share one drawable: drawing, alpha, color filter, opacity and bounds go to
 * the delegate. A start count lets only the first start and the matching final stop reach the
 * delegate's animation.
 */
package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** 多处共享动画时 只执行一次动画的启动和停止 */
class ShareAnimatableDrawable(private val delegate: Drawable) : Drawable(), Animatable2Compat {

    override fun draw(canvas: Canvas) {
        delegate.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        delegate.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        delegate.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return delegate.opacity
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        delegate.setBounds(left, top, right, bottom)
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        delegate.bounds = bounds
    }

    /**
     * This is the number of outstanding start calls; for example, start, start, stop leaves 1 and
     * the delegate still running.
     */
    private var startCount = 0
    override fun start() {
        if (startCount == 0) {
            // The delegate borrows this drawable's callback only if it has none, so its
            // invalidations go where this drawable's own would go.
            if (delegate.callback == null) {
                delegate.callback = this.callback
            }
            (delegate as? Animatable2Compat)?.start()
        }
        startCount++
    }

    override fun stop() {
        if (startCount == 1) {
            (delegate as? Animatable2Compat)?.stop()
        }
        startCount--
    }

    override fun isRunning(): Boolean {
        return (delegate as? Animatable2Compat)?.isRunning ?: false
    }

    /**
     * Callbacks are not stored, so a DrawableDrawNode wrapping this drawable gets no start or end
     * events through it.
     */
    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {

    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean {
        return true
    }

    override fun clearAnimationCallbacks() {

    }

}
