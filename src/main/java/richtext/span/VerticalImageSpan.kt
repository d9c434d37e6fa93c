/*
 * Image span that places its drawable at the top, center or bottom of the line's available height,
 * shifted by margins. getSize reserves the base image width plus the start and end margins. Draw
 * computes a vertical offset from the drawable's intrinsic height and translates the canvas before
 * drawing. In debug mode it also outlines the reserved box in blue and logs both regions.
 */
package richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.util.Log
import com.learn.native_richtextpraser.RichTextParser
import kotlin.math.min

class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    /**
     * Margins shift the drawing and widen the reported size; marginTop and marginBottom also
     * shrink the height used for center and bottom alignment.
     */
    private var marginStart = 0
    private var marginEnd = 0
    private var marginTop = 0
    private var marginBottom = 0

    fun setMarginStart(margin: Int) {
        marginStart = margin
    }

    fun setMarginEnd(margin: Int) {
        marginEnd = margin
    }

    fun setMarginTop(margin: Int) {
        marginTop = margin
    }

    fun setMarginBottom(margin: Int) {
        marginBottom = margin
    }

    private var debugPaint: Paint? = null
    private var verticalAlign = "bottom"

    fun setVerticalAlign(align: String) {
        verticalAlign = align
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = getDrawable()
        val parentWidth = b.intrinsicWidth
        val parentHeight = b.intrinsicHeight
        val realBottom = min(canvas.height, bottom - top)
        val realHeight = realBottom - marginTop - marginBottom
        // With top=0, realBottom=60, marginTop=4, marginBottom=6 and intrinsic height 30,
        // realHeight is 50. Center then gives transY=10 and bottom gives 20. ALIGN_BASELINE
        // further subtracts the paint's descent.
        val transY = when (verticalAlign) {
            "top" -> {
                top
            }
            "center" -> {
                top + (realHeight - parentHeight) / 2
            }
            else -> {
                val y1 = top + realHeight - parentHeight
                if (mVerticalAlignment == ALIGN_BASELINE) {
                    y1 - paint.fontMetricsInt.descent
                } else y1
            }
        }

        //内容绘制起点后移marginStart
        canvas.run {
            save()

            // The two translations net to x+marginStart horizontally and transY-marginTop
            // vertically, since marginBottom cancels; in the example, a centered image starts at
            // 6.
            translate(marginStart + x, transY.toFloat() + marginBottom)
            translate(0f, -marginBottom - marginTop.toFloat())

            //实际绘制部分
            getDrawable().draw(canvas)
            restore()
        }

        if (RichTextParser.isDebug()) {
            var strokePaint = debugPaint
            if (strokePaint == null) {
                strokePaint = Paint()
                strokePaint.run {
                    style = Paint.Style.STROKE
                    color = 0xff0000ff.toInt()
                    strokeWidth = 2f
                }
                debugPaint = strokePaint
            }
            var rect = Rect(x.toInt(), top, x.toInt() + parentWidth + (marginStart) +
                    marginEnd, top + realBottom)
            canvas.drawRect(rect, strokePaint)

            var fmi = paint.getFontMetricsInt()
            Log.i("ImageDrawSpan", "param region:($x, $top, $y, $bottom) show region:($x, $transY, ${x + parentWidth}, ${transY + parentHeight}) descent=${fmi.descent} ")
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Only the width gets the margins; the line metrics in fm come from the base ImageSpan
        // unchanged.
        return super.getSize(paint, text, start, end, fm) + marginStart + marginEnd
    }
}
