/*
 * Erases a host View's pixels through a linear gradient so its content fades along one axis.
 * attach stores the view, switches it to a software layer and sets up a DST_OUT paint.
 * onSizeChanged then fills a full-size rectangle path and builds the shader. draw paints that
 * path, so it must run after the view has drawn the content to be erased. setStopCount and setMode
 * take effect only at the next onSizeChanged, because the shader is built only there.
 */
package com.sysavik.lib_common.view.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

class DirectionalFadeMask {

    private var bounds: RectF? = null

    private var view: View? =null

    private val paint: Paint = Paint()

    private var orientation = Orientation.HORIZONTAL

    private var mode = FadeMode.IN

    private var stopCount = 5

    private val path = Path()

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    enum class FadeMode {
        IN,
        OUT
    }


    private fun updateShader(startColor: Int, endColor: Int, w: Int, h: Int) {

        bounds?.let {
            val gradientColors: MutableList<Int> = mutableListOf()
            // There are two outer stops plus stopCount inner ones. With the default 5, IN yields
            // [opaque, transparent×5, opaque], spaced evenly at 0, 1/6 … 1, so erasing fades out
            // within the outer sixths. OUT inverts this. A stopCount below zero leaves fewer than
            // two colors, which LinearGradient rejects.
            val gradientLength = stopCount + 2
            var i = 0
            while (i < gradientLength) {
                if (i == 0 || i == gradientLength - 1) {
                    if (mode == FadeMode.IN) {
                        gradientColors.add(endColor)

                    } else {
                        gradientColors.add(startColor)
                    }
                } else {
                    if (mode == FadeMode.IN) {
                        gradientColors.add(startColor)
                    } else {
                        gradientColors.add(endColor)
                    }
                }
                i++
            }

            // HORIZONTAL runs straight across, from (0,0) to (w,0). VERTICAL runs straight down.
            paint.shader = LinearGradient(
                0f,
                0f,
                if (orientation == Orientation.HORIZONTAL) {
                    w.toFloat()
                } else {
                    0f
                },
                if (orientation == Orientation.HORIZONTAL) {
                    0f
                } else {
                    h.toFloat()
                },
                gradientColors.toIntArray(),
                null,
                Shader.TileMode.CLAMP)
        }
        view?.postInvalidate()
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    fun attach(view: View, direction: Orientation) {
        this.orientation = direction
        this.view = view
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.WHITE
            // DST_OUT removes destination pixels in proportion to the source alpha, so opaque
            // stops hide content and transparent stops keep it.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        // The reset above stops repeated size changes from stacking rectangles.
        path.addRect(bounds!!, Path.Direction.CW)
        updateShader(Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"), w, h)
    }

    fun setStopCount(count: Int) {
        this.stopCount = count
    }

    fun setMode(mode: FadeMode) {
        this.mode = mode
    }
}
