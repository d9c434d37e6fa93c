/*
 * Forwards update to draw only when the argument is a Canvas, and any other argument is ignored.
 */
package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Canvas
import com.sysavik.lib_common.util.animatenode.BaseAnimateNode

abstract class CanvasDrawNode : BaseAnimateNode() {
    abstract fun draw(canvas: Canvas)

    final override fun update(param: Any?) {
        if (param is Canvas) {
            draw(param)
        }
    }
}
