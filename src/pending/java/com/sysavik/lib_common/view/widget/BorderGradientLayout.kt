/*
 * RelativeLayout that delegates gradient drawing to a ViewGradient helper. The constructor
 * configures the helper, onSizeChanged passes each new size to it, and onDraw lets it paint after
 * the layout's own drawing.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.view.View

class BorderGradientLayout : RelativeLayout {
    val viewCache = mutableMapOf<Int, View>()

    val viewGradient = ViewGradient()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // 设置渐变色 默认为水平方向
        viewGradient.attachView(
                this,
                ViewGradient.Orientation.HORIZONTAL
        )
        // 设置渐变效果 默认为向外面渐变
        viewGradient.setDirection(ViewGradient.Direction.OUT)
        viewGradient.setGradientSize(9)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super so the gradient lies over the background; ViewGroups skip onDraw while
        // willNotDraw is set, which clears once a background is assigned.
        viewGradient.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forwards every size change, so the helper has the current size before the next onDraw.
        viewGradient.onSizeChanged(w, h, oldw, oldh)
    }
}
