/*
 * Draws a white square outline around a tapped point: it insets over 200 ms, stays for 800 ms,
 * then disappears. focus() places the target rect, clamps it inside the view, records the start
 * time, sets animIng and calls invalidate(). While animIng is set and less than animMs has passed
 * since that start, onDraw draws the current rect, insets it further and calls invalidate() again.
 * After that it posts lastFrame, which clears animIng so the next draw paints nothing.
 */
package com.learn.murphy.impl.zego.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.learn.murphy.LiveSdkModule

class FocusBorderView : View {

    /**
     * Target rect, centred on the touch point and clamped to the view; each animation frame copies
     * it and insets the copy.
     */
    private var rcFocus = Rect()
    /**
     * Rect actually drawn; it is rebuilt from rcFocus on every animation frame.
     */
    private var rcCurFocus = Rect()
    /**
     * Full side length of the square in pixels, e.g. 210 px at a display density of 3.
     */
    private var borderWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 70.0f,
        LiveSdkModule.applicationContext.resources.displayMetrics
    ).toInt()
    /**
     * Total inset on each side by the end of the animation, e.g. 30 px at density 3.
     */
    private var borderAnimWidthOffset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10.0f,
        LiveSdkModule.applicationContext.resources.displayMetrics
    ).toInt()
    private var paint: Paint? = null

    private var startCpuTick: Long = 0
    private val animMs = 200
    private val stayMs = 800L
    /**
     * False means onDraw returns at once, so the border is hidden.
     */
    private var animIng = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * invalidate() only schedules a redraw, so animIng is already false by the time that draw
     * runs, which erases the border.
     */
    private val lastFrame = Runnable {
        invalidate()
        animIng = false
    }

    fun focus(x: Int, y: Int) {
        val border = borderWidth / 2
        rcFocus.set(x - border, y - border, x + border, y + border)
        // Shift the focus rect so that it stays inside the view bounds
        var xoffset = 0
        var yoffset = 0
        if (rcFocus.left < 0) {
            // Example at density 3: x = 10 gives left = -95, so the rect moves 95 px right.
            xoffset = 0 - rcFocus.left
        } else if (rcFocus.right > width) {
            // Example: width 1080 and x = 1050 give right 1155, so the rect shifts 75 px left.
            xoffset = width - rcFocus.right
        }

        if (rcFocus.top < 0) {
            yoffset = 0 - rcFocus.top
        } else if (rcFocus.bottom > height) {
            yoffset = height - rcFocus.bottom
        }
        // Cancels a pending hide from an earlier tap; without this it would clear animIng partway
        // through this new animation.
        removeCallbacks(lastFrame)
        rcFocus.offset(xoffset, yoffset)
        rcCurFocus.set(rcFocus)
        startCpuTick = SystemClock.elapsedRealtime()
        animIng = true

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (!animIng) return
        if (paint == null) {
            paint = Paint().apply {
                color = Color.WHITE
                isAntiAlias = true
                strokeWidth = 2.toFloat()
                style = Paint.Style.STROKE
            }
        }
        paint?.also {
            canvas?.drawRect(rcCurFocus, it)
        }
        val now = SystemClock.elapsedRealtime()
        if (now < startCpuTick + animMs) {
            // Shrink the border towards its final size while the animation runs
            var offset = (now - startCpuTick).toFloat() / animMs * borderAnimWidthOffset
            rcCurFocus.set(rcFocus)
            rcCurFocus.inset(offset.toInt(), offset.toInt())
            invalidate()
        } else {
            postDelayed(lastFrame, stayMs)
        }
    }
}
