/*
 * Erases content along chosen edges of a view with a fade strip of fixed depth. configure sets the
 * edge bitmask, the depth and a DST_OUT paint whose shader runs from opaque at y=0 to transparent
 * at y=fadeSize. setSize supplies the dimensions that draw uses, and both calls must come before
 * draw. draw paints one top strip and reuses it for the other edges by rotating the canvas about
 * the view's center.
 */
package com.sysavik.lib_common.view.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

class EdgeFadeMask {

    /**
     * Bitmask of flagTop=1, flagBottom=2, flagRight=4 and flagLeft=8. A value of 0 means all four
     * edges, and 5, for example, fades the top and right.
     */
    private var edges = 0
    private var fadeSize = 0f
    private var width = 0
    private var height = 0
    private val paint: Paint = Paint()
    private val gradientColors: IntArray = intArrayOf(0xFFFFFFFF.toInt(), 0)
    private val gradientPositions = floatArrayOf(0f, 1f)

    private val flagTop = 1
    private val flagBottom = 1.shl(1)
    private val flagRight = 1.shl(2)
    private val flagLeft = 1.shl(3)

    private fun updateShader() {
        paint.shader = LinearGradient(0f, 0f, 0f, fadeSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
    }

    fun draw(canvas: Canvas) {
        if (edges == 0 || (edges and this.flagTop) != 0) { // Top
            canvas.drawRect(0f, 0f, width.toFloat(), fadeSize, paint)
        }
        if (edges == 0 || (edges and this.flagBottom) != 0) { // Bottom
            val save = canvas.save()
            canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
            canvas.drawRect(0f, 0f, width.toFloat(), fadeSize, paint)
            canvas.restoreToCount(save)
        }
        // Offset that moves the rotated strip onto the side edge and stretches it over the full height
        val hgtDelta = (height - width) / 2
        // For width 100 and height 300, hgtDelta is 100. After the 90° turn about (50,150), the
        // translated strip from x -100 to 200 lands on x 100-fadeSize..100 and spans y 0..300, the
        // full right edge.
        if (edges == 0 || (edges and this.flagRight) != 0) { // Right
            val save = canvas.save()
            canvas.rotate(90f, (width / 2).toFloat(), (height / 2).toFloat())
            canvas.translate(0f, hgtDelta.toFloat())
            canvas.drawRect((0 - hgtDelta).toFloat(), 0f, (width + hgtDelta).toFloat(), fadeSize, paint)
            canvas.restoreToCount(save)
        }
        if (edges == 0 || (edges and this.flagLeft) != 0) { // Left
            val save = canvas.save()
            canvas.rotate(270f, (width / 2).toFloat(), (height / 2).toFloat())
            canvas.translate(0f, hgtDelta.toFloat())
            canvas.drawRect((0 - hgtDelta).toFloat(), 0f, (width + hgtDelta).toFloat(), fadeSize, paint)
            canvas.restoreToCount(save)
        }
    }

    fun configure(position: Int, drawSize: Float) {
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        this.edges = position
        this.fadeSize = drawSize
        updateShader()
    }


    fun setSize(w: Int, h: Int) {
        this.width = w
        this.height = h
    }
}
