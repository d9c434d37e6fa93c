package com.sysavik.module_av.lantaren.gift.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.sysavik.lib_common.util.animatenode.AnimateNode

/**
 * Overlay of the voice room seats that draws the gift fly animations: each node added is started,
 * drawn on this view's canvas frame by frame, and dropped once it has finished.
 */
class FlyGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val nodes = mutableListOf<AnimateNode>()

    fun addFlyNode(node: AnimateNode) {
        // The node asks for its next frame through the callback, with the delay in ms.
        node.frameCallback = { ms -> postInvalidateDelayed(ms.coerceAtLeast(0L)) }
        nodes += node
        node.start()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        nodes.toList().forEach { it.update(canvas) }
        nodes.removeAll { it.isFinished }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nodes.forEach { it.stop() }
        nodes.clear()
    }
}
