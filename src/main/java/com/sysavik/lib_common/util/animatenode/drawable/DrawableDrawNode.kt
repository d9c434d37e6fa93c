/*
 * Adapts a Drawable as a canvas node: it draws the drawable centered on the origin and forwards
 * start and stop when the drawable is Animatable. Its animation callbacks become node start and
 * end events, and its invalidations become frameCallback calls.
 */
package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.sysavik.lib_common.util.animatenode.AnimateNode

/** 将drawable以画布原点为中心绘制 */
class DrawableDrawNode(
    private val drawable: Drawable,
    private val bounds: Rect? = null,
) : CanvasDrawNode() {

    /**
     * This is kept in a field because Drawable holds its callback weakly; without this reference,
     * invalidations could stop arriving.
     */
    private val drawableCallback: Drawable.Callback

    /**
     * Only Animatable2 and Animatable2Compat drawables report start and end here; other drawables
     * fire no node events.
     */
    init {
        when (drawable) {
            is Animatable2 -> {
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        dispatchEnd()
                    }

                    override fun onAnimationStart(drawable: Drawable?) {
                        dispatchStart()
                    }
                });
            }
            is Animatable2Compat -> {
                drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        dispatchEnd()
                    }

                    override fun onAnimationStart(drawable: Drawable?) {
                        dispatchStart()
                    }
                })
            }
        }
        drawableCallback = object: Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                frameCallback?.invoke(AnimateNode.frameDuration)
            }

            // Scheduling requests are ignored, because frame timing comes from the owner through
            // frameCallback.
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {

            }
        }
        drawable.callback = drawableCallback
    }

    /**
     * A non-animatable drawable counts as finished at once; an animatable one is finished when it
     * is not running.
     */
    override val isFinished: Boolean
        get() = run {
            (drawable as? Animatable)?.isRunning?.not() ?: true
        }

    override fun draw(canvas: Canvas) {
        val restore = canvas.save()
        try {
            // Bounds passed to the constructor replace the drawable's own bounds on every draw.
            bounds?.also { drawable.bounds = it }
            // Shifting by half the size centers the drawable, so bounds of 100x60 translate by
            // (-50, -30).
            canvas.translate(drawable.bounds.width() / -2F, drawable.bounds.height() / -2F)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(restore)
        }
    }

    override fun start() {
        (drawable as? Animatable)?.start()
    }

    override fun stop() {
        (drawable as? Animatable)?.stop()
    }
}
