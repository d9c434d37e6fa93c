/*
 * Replacement span that draws its text range with its own optional size, colour, underline and
 * bold, aligned to the top, center or bottom of the line. Layout calls getSize for the width and,
 * through fm, the line metrics. Draw then rebuilds the same styled paint and places the baseline
 * from the available height. In debug mode it also logs its inputs and outlines the span's box in
 * red.
 */
package richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.Log
import com.learn.native_richtextpraser.RichTextParser
import kotlin.math.abs
import kotlin.math.min

class StyledTextSpan() : ReplacementSpan() {

    /**
     * Each style field left null keeps whatever value the incoming paint already has.
     */
    private var textSize: Float? = null
    private var textColor: Int? = null
    private var underlined: Boolean? = null
    private var bold: Boolean? = null
    /**
     * startOffset shifts the drawn text right and, with endOffset, widens the measured span;
     * ascentOffset and descentOffset enlarge the reported line metrics.
     */
    private var startOffset: Int = 0
    private var endOffset: Int = 0
    private var ascentOffset: Int = 0
    private var descentOffset: Int = 0

    fun setTextSize(size: Float?) {
        textSize = size
    }

    fun setTextColor(color: Int?) {
        textColor = color
    }

    fun setUnderlined(underlined: Boolean?) {
        this.underlined = underlined
    }

    fun setBold(bold: Boolean?) {
        this.bold = bold
    }

    private var debugPaint: Paint? = null
    private var verticalAlign = "bottom"

    fun setVerticalAlign(align: String) {
        verticalAlign = align
    }

    private fun createStyledPaint(srcPaint: Paint): TextPaint {
        // A TextPaint argument is styled in place rather than copied, so the changes stay on the
        // caller's paint; other paints are copied into a new TextPaint.
        val textPaint: TextPaint = if (srcPaint is TextPaint) {
            srcPaint
        } else {
            TextPaint(srcPaint)
        }

        textSize?.let {
            textPaint.textSize = it
        }
        textColor?.let {
            textPaint.color = it
        }
        underlined?.let {
            textPaint.isUnderlineText = it
        }
        bold?.let {
            textPaint.isFakeBoldText = it
        }
        return textPaint
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.run { save() }
        val textToDraw = text.subSequence(start, end)
        val textPaint = createStyledPaint(paint)
        val fm = textPaint.fontMetricsInt

        //canvas原始层级太高, 需要Min处理
        val realBottom = min(canvas.height, bottom - top)
        // With top=0, realBottom=60, fm.top=-40, fm.bottom=10 and descent=8, center gives baseline
        // (60-50)/2+40=45, top gives min(40, 45)=40 and bottom gives 60-8=52. With realBottom=40,
        // the text is taller than the space: center gives 35, which also wins for top.
        val textY = when (verticalAlign) {
            "top" -> {
                //头部坐标被切割，强制拉回边界内
                minOf((top + abs(fm.top)).toFloat(),
                    top + (realBottom - (fm.bottom - fm.top)) / 2f + abs(fm.top))
            }
            "center" -> {
                top + (realBottom - (fm.bottom - fm.top)) / 2f + abs(fm.top)
            }
            else -> {
                top + realBottom - fm.descent.toFloat()
            }
        }

        canvas.drawText(textToDraw.toString(), x + startOffset, textY, textPaint )

        if (RichTextParser.isDebug()) {
            Log.i("Swim", "[$textToDraw][$textSize][${canvas.width},${canvas.height}] bottom=$bottom " +
                    "top=$top y=$y x=$x fm=$fm")
            var paint = debugPaint
            if (paint == null) {
                paint = Paint()
                paint.run {
                    style = Paint.Style.STROKE
                    color = 0xffff0000.toInt()
                    strokeWidth = 2f
                }
                debugPaint = paint
            }
            var rect = Rect(x.toInt(), top, x.toInt() + textPaint.measureText(textToDraw.toString()).toInt() + (startOffset) +
                    (endOffset), top + realBottom)
            canvas.drawRect(rect, paint )
        }
        canvas.run { restore() }
    }

    /**
     * 得到绘制文字宽度，非常重要，排版将会调用该函数
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is null when only the width is needed; otherwise the line takes these adjusted
        // metrics.
        val textToDraw = text.subSequence(start, end)
        val textPaint = createStyledPaint(paint)

        fm?.let {
            fm.ascent = textPaint.fontMetricsInt.ascent - ascentOffset
            fm.descent = textPaint.fontMetricsInt.descent + descentOffset
            fm.bottom = textPaint.fontMetricsInt.bottom + descentOffset
            fm.top = textPaint.fontMetricsInt.top - ascentOffset
            fm.leading = textPaint.fontMetricsInt.leading
        }
        return textPaint.measureText(textToDraw.toString()).toInt() + (startOffset) + (endOffset)
    }
}
