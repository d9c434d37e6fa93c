/*
 * A Drawable that paints a rounded rectangle with a gradient stroke as its border and a separate
 * gradient fill inside it. The shaders depend on the current size, so onBoundsChange rebuilds both
 * through createGradient. draw strokes the border path before filling the inset background path,
 * and both reuse the shared path object. Corner radii follow Path.addRoundRect's eight-value
 * layout, an x and y radius per corner, and the angle codes pick each gradient's direction.
 */
package com.sysavik.lib_common.view.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext

class GradientBackground(
    private var borderColors: IntArray = DEFAULT_COLORS,
    private var bgColors: IntArray = DEFAULT_COLORS,
    private var borderWidth: Float = DEFAULT_BORDER_WIDTH,
    private var radii: FloatArray = FloatArray(8) { DEFAULT_RADIUS },
    private val borderAngle: Int = 1,
    private var bgAngle: Int = 1
) : Drawable() {
    
    companion object {
        /**
         * Defaults are read from dimension resources once, when the companion is first
         * initialized.
         */
        @JvmField
        val DEFAULT_COLORS = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
        @JvmField
        val DEFAULT_BORDER_WIDTH = AppContext.context.resources.getDimension(R.dimen.d_5)
        @JvmField
        val DEFAULT_RADIUS: Float = AppContext.context.resources.getDimension(R.dimen.d_10)
    }
    
    private val bounds = RectF()
    private val innerBounds = RectF()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val path = Path()

    init {
        // initialize the paints and shaders
        setBorderWidth(borderWidth)
        updateShaders()
    }

    private fun drawBorder(canvas: Canvas) {
        // The stroke is centered on the path, so insetting by half the width keeps the whole
        // border inside the bounds. With borderWidth 10, the path sits 5 in and the stroke spans 0
        // to 10.
        val r = borderWidth / 2.0f
        innerBounds.set(r, r, bounds.width() - r, bounds.height() - r)

        path.reset()
        path.addRoundRect(innerBounds, radii, Path.Direction.CCW)
        canvas.drawPath(path, strokePaint)
    }

    private fun drawBackground(canvas: Canvas) {
        val r = borderWidth / 2.0f
        // The fill starts where the border's inner edge ends, and each radius shrinks by half the
        // width to follow it. A radius of 20 with width 10 gives 15.
        innerBounds.set(borderWidth, borderWidth, bounds.width() - borderWidth, bounds.height() - borderWidth)

        path.reset()

        val tmp = FloatArray(radii.size)
        for (i in tmp.indices) {
            tmp[i] = radii[i] - r
        }

        path.addRoundRect(innerBounds, tmp, Path.Direction.CCW)
        canvas.drawPath(path, fillPaint)
    }

    private fun createGradient(colors: IntArray, angle: Int): LinearGradient {
        var x0 = 0f
        var x1 = bounds.width()
        var y0 = 0f
        var y1 = 0f
        // Angle 2 runs top to bottom, 3 from top-left to bottom-right and 4 from bottom-left to
        // top-right. Angle 1 or any other value keeps the left-to-right default.
        if (angle == 2) {
            x0 = 0f
            y0 = 0f
            x1 = 0f
            y1 = bounds.height()
        } else if (angle == 3) {
            x0 = 0f
            y0 = 0f
            x1 = bounds.width()
            y1 = bounds.height()
        } else if (angle == 4) {
            x0 = 0f
            y0 = bounds.height()
            x1 = bounds.width()
            y1 = 0f
        }

        return LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
    }

    private fun setBorderWidth(borderWidth: Float) {
        strokePaint.strokeWidth = borderWidth
        fillPaint.strokeWidth = borderWidth
    }

    private fun updateShaders() {
        // Re-generate the background and border gradient shaders
        fillPaint.shader = createGradient(bgColors, bgAngle)
        strokePaint.shader = createGradient(borderColors, borderAngle)
    }

    override fun draw(canvas: Canvas) {
        drawBorder(canvas)
        drawBackground(canvas)
    }

    override fun getIntrinsicHeight(): Int {
        // Reports the last bounds, so it is 0 until bounds are set.
        return bounds.height().toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return bounds.width().toInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        updateShaders()
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Do nothing.
    }
}
