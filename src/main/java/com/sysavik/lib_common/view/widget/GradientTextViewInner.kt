/*
 * Draws a TextView's text with a linear gradient by giving the text paint a LinearGradient shader
 * on each draw. Colours and the angle come from XML attributes at construction or from the
 * setters, which call invalidate so the next onDraw rebuilds the shader. onDraw turns the angle
 * into start and end points across the text layout's box. An RTL flag taken from the default
 * locale can mirror the angle.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.TextUtilsCompat
import com.sysavik.commonlib.R
import java.util.Locale

/**
 * 处理文字渐变的TextView
 * 实现逻辑为继承[AppCompatTextView]，重写onDraw方法，动态修改TextView画笔的shader
 */
@Suppress("unused")
open class GradientTextViewInner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {
    private var gradientColors: IntArray? = null
    private var gradientPositions: FloatArray? = null
    private var angle = 0f
    private var rtl: Boolean
    private var rtlAngle: Boolean
    /**
     * Set to true only where gradientColors is non-null, and cleared by setTextColor, so onDraw
     * can use the colours with !!.
     */
    private var gradientActive: Boolean

    val viewCache = mutableMapOf<Int, View>()
    /**
     *
     * 根据角度计算渐变的起点和终点坐标。
     *
     * @param angle 渐变角度
     * @return 坐标数组 [startX, startY, stopX, stopY]
     */
    protected fun computeGradientCoordinates(angle: Float): FloatArray {
        // Reads the text layout, so callers must ensure it is non-null, as onDraw does.
        val l: Layout = layout
        // 渐变高度，指定为文字高度
        val h = l.height
        // 渐变的宽度 指定为文字宽度
        val w = l.width
        var startX = 0f
        val startY: Float
        // The angle is folded into 0..360, so -30 becomes 330, and the last branch gives startX =
        // w/6 and startY = 0, with the end point at (5w/6, h).
        var a = angle % 360
        // 始终以正角度工作
        if (a < 0) {
            a += 360
        }
        // Each 45-degree range moves the start point along one edge, clockwise from top centre: 0
        // gives (w/2, 0) to (w/2, h), and 90 gives (w, h/2) to (0, h/2).
        if (0 <= a && a <= 45) {
            startX = w / 2f + a / 45 * (w / 2f)
            startY = 0f
        } else if (a <= 90) {
            startX = w.toFloat()
            startY = (a - 45) / 45 * (h / 2f)
        } else if (a <= 135) {
            startX = w.toFloat()
            startY = (a - 90) / 45 * (h / 2f) + h / 2f
        } else if (a <= 180) {
            startX = (1 - (a - 135) / 45) * (w / 2f) + w / 2f
            startY = h.toFloat()
        } else if (a <= 225) {
            startX = w / 2f - (a - 180) / 45 * (w / 2f)
            startY = h.toFloat()
        } else if (a <= 270) {
            // Here and in the next branch startX keeps its initial 0, so the start point moves up
            // the left edge.
            startY = h - h / 2f * ((a - 225) / 45)
        } else if (a <= 315) {
            startY = h / 2f - (a - 270) / 45 * (h / 2f)
        } else {
            startX = w / 2f * ((a - 315) / 45)
            startY = 0f
        }
        // 终点与起点关于中心对称
        val stopX = w - startX
        val stopY = h - startY
        return floatArrayOf(startX, startY, stopX, stopY)
    }

    fun getAngle(): Float {
        return angle
    }

    fun getGradientColors(): IntArray? {
        return gradientColors
    }

    fun getGradientPositions(): FloatArray? {
        return gradientPositions
    }

    /**
     * 画布回调
     */
    override fun onDraw(canvas: Canvas) {
        // 更新着色器梯度
        if (gradientActive && layout != null) {
            // The angle is negated only when both the locale RTL flag and the rtlAngle option are
            // set, which mirrors 45 to 315.
            val a = if (rtlAngle && rtl) -angle else angle
            val coords = computeGradientCoordinates(a)
            // gradientPositions may be null, and LinearGradient then spaces the colours evenly.
            paint.shader = LinearGradient(coords[0], coords[1], coords[2], coords[3], gradientColors!!, gradientPositions, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
        }

        super.onDraw(canvas)
    }

    /**
     * 设置渐变角度
     * @param angle
     */
    fun setAngle(angle: Float) {
        this.angle = angle
        invalidate()
    }

    /**
     * 设置渐变色
     * @param gradientColors
     */
    fun setGradientColors(gradientColors: IntArray?) {
        this.gradientColors = gradientColors
        // 颜色数量与位置数量不一致时清空位置
        if (null != gradientPositions && gradientColors != null && gradientColors.size != this.gradientPositions!!.size) {
            gradientPositions = null
        }
        gradientActive = gradientColors != null
        invalidate()
    }

    fun setGradientPositions(gradientPositions: FloatArray?) {
        this.gradientPositions = gradientPositions
        val colors = gradientColors
        // Passing null positions turns the gradient off, even when colours are set.
        gradientActive = null != gradientPositions && colors != null && colors.size == gradientPositions.size
        invalidate()
    }

    protected fun isRtl(): Boolean {
        return rtl
    }

    protected fun setRtl(rtl: Boolean) {
        // This does not invalidate, so the change shows only on the next redraw.
        this.rtl = rtl
    }

    /**
     *
     * 是否旋转角度
     * @param rtlAngle
     */
    fun setRtlAngle(rtlAngle: Boolean) {
        this.rtlAngle = rtlAngle
        invalidate()
    }

    /**
     * 设置文字颜色
     * @param color int
     */
    override fun setTextColor(color: Int) {
        // A plain colour turns the gradient off until setGradientColors is called again.
        super.setTextColor(color)
        // 非起效应
        this.gradientActive = false
    }

    init {
        val isRtlLocale = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        this.rtl = isRtlLocale
        // 获取属性
        val localStyleable = context.obtainStyledAttributes(attrs, R.styleable.GradientTextViewInner)
        // 获取渐变色的起始颜色.
        val startColor = localStyleable.getColor(R.styleable.GradientTextViewInner_gradient_startColor, 0)
        // 获取渐变色的中间颜色
        val centerColor = localStyleable.getColor(R.styleable.GradientTextViewInner_gradient_centerColor, 0)
        // 获取渐变色的结束颜色.
        val endColor = localStyleable.getColor(R.styleable.GradientTextViewInner_gradient_endColor, 0)
        // 获取角度
        angle = localStyleable.getFloat(R.styleable.GradientTextViewInner_gradient_angle, 0f)
        // 是否rtl 角度
        rtlAngle = localStyleable.getBoolean(R.styleable.GradientTextViewInner_gradient_rtl_angle, false)
        localStyleable.recycle()

        // A colour of 0 counts as not set, so transparent black cannot be given as a gradient
        // colour.
        if (startColor == 0 && centerColor == 0 && endColor == 0) {
            gradientActive = false
        } else {
            // 为渐变设置任何参数时，必须至少有起始色和结束色
            gradientColors = if (centerColor != 0) {
                intArrayOf(startColor, centerColor, endColor)
            } else {
                intArrayOf(startColor, endColor)
            }
            gradientActive = true
        }
    }
}
