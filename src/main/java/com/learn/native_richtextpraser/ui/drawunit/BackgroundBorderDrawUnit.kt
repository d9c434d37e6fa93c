/*
 * Paints a background box and an optional border onto a canvas, configured from a
 * ColorDrawUnitNode. init copies the node's sizes, colors, gradient stops, corner radii, alignment
 * and margins into mutable fields. draw then paints the background first and the border over it.
 * Each pass computes its own box from the canvas size minus the margins, aligned by the two
 * alignment strings. Both passes share one Paint and one Path, so each pass resets the shader or
 * color before drawing. Failures in corner parsing and shader setup go to
 * RichTextHooks.errorHandler when one is set.
 */
package com.learn.native_richtextpraser.ui.drawunit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.view.View
import com.learn.native_richtextpraser.RichTextHooks
import com.learn.native_richtextpraser.richtextnode.toPxOrNullHooked
import richtext.param.ParamContext
import richtext.RichTextCodec

class BackgroundBorderDrawUnit : DrawUnit {

    /**
     * Holds eight or more radii read in x/y pairs per corner (left-top, right-top, right-bottom,
     * left-bottom), the layout Path.addRoundRect takes; null means square corners.
     */
    private var cornerRadii: Array<RichTextCodec.DimenNode>? = null
    /**
     * A non-null array switches the background to a gradient and makes backgroundColor unused.
     */
    private var backgroundColors: IntArray? = null
    private var backgroundStops: FloatArray? = null
    private var borderColors: IntArray? = null
    private var borderStops: FloatArray? = null
    /**
     * With no gradient colors, transparent means no background is drawn at all.
     */
    private var backgroundColor: Int = Color.TRANSPARENT
    private var backgroundGradientVertical = false
    private var borderColor: Int = Color.TRANSPARENT
    private var borderGradientVertical = false
    private var heightDimen: RichTextCodec.DimenNode? = null
    private var widthDimen: RichTextCodec.DimenNode? = null
    private var borderWidthDimen: RichTextCodec.DimenNode? = null
    private var marginTopDimen: RichTextCodec.DimenNode? = null
    private var marginBottomDimen: RichTextCodec.DimenNode? = null
    private var marginLeftDimen: RichTextCodec.DimenNode? = null
    private var marginRightDimen: RichTextCodec.DimenNode? = null
    private val paint: Paint = Paint().apply { isAntiAlias = true }
    private val path = Path()
    /**
     * Only "right"/"center" and "bottom"/"center" move the box; any other value keeps it at the
     * left or top margin.
     */
    private var horizontalAlign: String = "left"
    private var verticalAlign: String = "top"

    // 设置四个圆角的大小(left-top, right-top, right-bottom, left-bottom）
    fun setCornerRadii4(corner4: List<Any>) {
        runGuard {
            // Unsupported entries are dropped before the size check, so a four-item list
            // containing a Double fails here. Each value is doubled so x and y radii match: [4, 6,
            // 8, 10] becomes [4, 4, 6, 6, 8, 8, 10, 10].
            val dimensArr = toCornerDimens(corner4).takeIf { it.size >= 4 } ?: throw IllegalArgumentException("radii数组元素个数必须4")
            cornerRadii = arrayOf(
                dimensArr[0], dimensArr[0],
                dimensArr[1], dimensArr[1],
                dimensArr[2], dimensArr[2],
                dimensArr[3], dimensArr[3]
            )
        }
    }

    // 设置四个圆角的大小(每个角两个值，依次为左上、右上、右下、左下）
    fun setCornerRadii8(radii: List<Any>) {
        runGuard {
            val dimensions = toCornerDimens(radii).takeIf { it.size >= 8 } ?: throw IllegalArgumentException("radii数组元素个数必须8")
            cornerRadii = dimensions
        }
    }

    // 设置四个圆角的大小
    fun setCornerRadius(corner: Any?) {
        runGuard {
            val dimen = toCornerDimen(corner) ?: throw IllegalArgumentException("corner类型必须为RichtextData.PlatformDimen,Int,Long之一")
            // One DimenNode instance fills all eight slots.
            cornerRadii = Array(8) { dimen }
        }
    }

    private fun toCornerDimen(corner: Any?): RichTextCodec.DimenNode? {
        return when (corner) {
            is RichTextCodec.DimenNode -> corner
            is Int -> RichTextCodec.DimenNode().apply {
                useSize = corner.toLong()
                size = "${corner}px"
            }

            is Long -> RichTextCodec.DimenNode().apply {
                useSize = corner
                size = "${corner}px"
            }

            else -> null
        }
    }

    private fun toCornerDimens(corners: List<Any>): Array<RichTextCodec.DimenNode> {
        return corners.map { toCornerDimen(it) }.filterNotNull().toTypedArray()
    }

    fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
    }

    fun setBackgroundGradientVertical(vertical: Boolean) {
        this.backgroundGradientVertical = vertical
    }

    fun setHeightDimen(height: RichTextCodec.DimenNode?) {
        this.heightDimen = height
    }

    fun setWidthDimen(width: RichTextCodec.DimenNode?) {
        this.widthDimen = width
    }

    fun setBorderColors(borderColors: IntArray?) {
        this.borderColors = borderColors
    }

    fun setBorderGradientVertical(vertical: Boolean) {
        this.borderGradientVertical = vertical
    }

    fun setBorderWidthDimen(borderWidth: RichTextCodec.DimenNode?) {
        this.borderWidthDimen = borderWidth
    }

    private fun drawBackground(canvas: Canvas, width: Int, height: Int) {
        if (backgroundColors == null && backgroundColor == Color.TRANSPARENT) return//不要背景
        val marginLeft = marginLeftDimen?.toPxOrNullHooked() ?: 0
        val marginTop = marginTopDimen?.toPxOrNullHooked() ?: 0
        val marginRight = marginRightDimen?.toPxOrNullHooked() ?: 0
        val marginBottom = marginBottomDimen?.toPxOrNullHooked() ?: 0
        // A null result means the dimension could not be converted, and the background is skipped.
        val w = resolveSize(widthDimen, width - marginLeft - marginRight) ?: return
        val h = resolveSize(heightDimen, height - marginTop - marginBottom) ?: return
        var left = marginLeft
        var top = marginTop
        when (horizontalAlign) {
            "right" -> left = width - w - marginRight
            "center" -> left = (width + left - marginRight - w) / 2
        }
        when (verticalAlign) {
            "bottom" -> top = height - h - marginBottom
            "center" -> top = (height + top - marginBottom - h) / 2
        }
        val right = left + w
        val bottom = top + h
        val rectF = RectF().apply {
            set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        if (backgroundColors != null) {
            runGuard {
                setGradientShader(
                    rect = rectF,
                    colors = backgroundColors!!,
                    stops = backgroundStops,
                    isVer = backgroundGradientVertical
                )
            }
        } else {
            // The shader must be cleared because the shared paint may still carry a gradient from
            // an earlier pass.
            paint.shader = null
            paint.color = backgroundColor
        }

        paint.style = Paint.Style.FILL
        // With radii, the fill is a rounded path; without them, it is a plain rectangle.
        cornerRadii?.let { radii ->
            val radiiF = radii.toCornerFloats()
            path.rewind()
            path.addRoundRect(rectF, radiiF, Path.Direction.CW)
            canvas.drawPath(path, paint)
        } ?: canvas.drawRect(rectF, paint)

    }

    private fun resolveSize(dimen: RichTextCodec.DimenNode?, fallback: Int): Int? {
        // A missing dimen or size, or the size "parent", uses the space left after margins. Any
        // other size is converted, and it yields null if conversion fails. For example, width 200
        // with margins 10 and 20 gives a fallback of 170.
        val size = dimen?.size ?: return fallback
        return if (size == "parent") fallback else dimen.toPxOrNullHooked()
    }


    private fun drawBorder(canvas: Canvas, width: Int, height: Int) {
        val border = borderWidthDimen?.toPxOrNullHooked() ?: 0
        // A zero or unconvertible border width skips the border entirely.
        if (border == 0) return
        if (borderColors == null && borderColor == Color.TRANSPARENT) return
        val marginLeft = marginLeftDimen?.toPxOrNullHooked() ?: 0
        val marginTop = marginTopDimen?.toPxOrNullHooked() ?: 0
        val marginRight = marginRightDimen?.toPxOrNullHooked() ?: 0
        val marginBottom = marginBottomDimen?.toPxOrNullHooked() ?: 0
        val w = resolveSize(widthDimen, width - marginLeft - marginRight) ?: return
        val h = resolveSize(heightDimen, height - marginTop - marginBottom) ?: return
        var left = marginLeft
        var top = marginTop
        var right = left + w
        var bottom = top + h
        when (horizontalAlign) {
            "right" -> left = width - w - marginRight
            "center" -> left = (width + left - marginRight - w) / 2
        }
        when (verticalAlign) {
            "bottom" -> top = height - h - marginBottom
            "center" -> top = (height + top - marginBottom - h) / 2
        }
        // The box is recomputed after alignment, so the values set before it are overwritten.
        right = left + w
        bottom = top + h

        // Stroke width only matters in the square-corner branch below; the rounded branch fills a
        // clipped area.
        paint.strokeWidth = border.toFloat()
        val rectF = RectF().apply {
            set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        if (borderColors != null) {
            runGuard {
                setGradientShader(
                    rect = rectF,
                    colors = borderColors!!,
                    stops = borderStops,
                    isVer = borderGradientVertical
                )
            }
        } else {
            paint.shader = null
            paint.color = borderColor
        }

        // The rounded border is drawn as a ring. The canvas is clipped to the outer rounded box,
        // the box inset by the border width is cut out, and the remaining area is filled. The
        // inner shape reuses the same radii. save/restore removes the clip so later drawing is
        // unaffected.
        cornerRadii?.let { radii ->
            val radiiF = radii.toCornerFloats()
            paint.style = Paint.Style.FILL
            // Cache canvas state before modifying clip region
            canvas.save()
            path.rewind()
            path.addRoundRect(rectF, radiiF, Path.Direction.CW)
            canvas.clipPath(path)
            path.rewind()
            rectF.inset(border.toFloat(), border.toFloat())
            path.addRoundRect(rectF, radiiF, Path.Direction.CW)
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawPaint(paint)
            canvas.restore()
        } ?: run {
            // A stroke is centered on the rectangle edge, so half the border width falls outside
            // the computed box.
            paint.style = Paint.Style.STROKE
            canvas.drawRect(rectF, paint)
        }
    }

    private fun Array<RichTextCodec.DimenNode>.toCornerFloats(): FloatArray {
        // Corners that cannot be converted to pixels become 0, which makes that corner square.
        return FloatArray(this.size) { this[it].toPxOrNullHooked()?.toFloat() ?: 0f }
    }

    /**
     * A Long keeps its low 32 bits, so a color such as 0xFFFF0000 stored as Long maps to the same
     * ARGB int. Entries that are neither Int nor Long are dropped.
     */
    private fun intsOf(values: Iterable<*>): IntArray {
        return values.mapNotNull {
            when (it) {
                is Int -> it
                is Long -> it.toInt()
                else -> null
            }
        }.toIntArray()
    }

    private fun floatsOf(values: Iterable<*>): FloatArray {
        // Only Double entries are kept; every other value type is dropped.
        return values.mapNotNull { if (it is Double) it.toFloat() else null }.toFloatArray()
    }

    /**
     * Ends are pinned to 0 and 1, and inner stops are index / (colorCount - 1). With 4 colors this
     * gives [0, 0.333, 0.667, 1], and with 3 colors [0, 0.5, 1]. With one color the single stop
     * ends up as 1.
     */
    private fun defaultStops(colorCount: Int): FloatArray {
        val stops = FloatArray(colorCount)
        stops[0] = 0f
        for (index in 1 until colorCount - 1) {
            stops[index] = 1f / (colorCount - 1) * index
        }
        stops[colorCount - 1] = 1f
        return stops
    }

    // 有异常处理器时捕获异常并交给它处理，没有处理器时不加保护地执行
    private inline fun runGuard(block: () -> Unit) {
        val handler = RichTextHooks.errorHandler
        if (handler != null) {
            try {
                block()
                // The early return stops the block from running a second time through the
                // unguarded call below.
                return
            } catch (e: Exception) {
                handler(e)
                return
            }
        }
        block()
    }

    private fun setGradientShader(
        rect: RectF,
        colors: IntArray,
        stops: FloatArray?,
        isVer: Boolean,
    ) {
        // Without explicit stops, the colors are spread evenly as computed by defaultStops.
        val actualStops = stops ?: defaultStops(colors.size)
        // A vertical gradient runs from the top edge to the bottom edge along the left side. A
        // horizontal one runs from the left edge to the right edge along the top. CLAMP repeats
        // the end colors beyond the box.
        paint.shader =
            if (isVer) LinearGradient(
                rect.left,
                rect.top,
                rect.left,
                rect.bottom,
                colors,
                actualStops,
                Shader.TileMode.CLAMP
            ) else LinearGradient(
                rect.left,
                rect.top,
                rect.right,
                rect.top,
                colors,
                actualStops,
                Shader.TileMode.CLAMP
            )
        // Paint alpha scales shader output, and a solid color set earlier may have lowered it, so
        // it is forced opaque.
        if (paint.alpha != 255) paint.alpha = 255
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        // The background is drawn before the border so the border stays visible on top.
        drawBackground(canvas, width, height)
        drawBorder(canvas, width, height)
    }

    override suspend fun init(
        node: RichTextCodec.RichTextNode,
        view: View?,
        param: ParamContext?,
    ) {
        // Other node types are ignored, and all fields keep their earlier values.
        if (node !is RichTextCodec.ColorDrawUnitNode) return
        heightDimen = node.height
        widthDimen = node.width
        backgroundColors = node.colors?.let { intsOf(it) }
        // Colors arrive as Long and are narrowed to ARGB ints.
        node.color?.let { setBackgroundColor(it.toInt()) }
        backgroundStops = node.positions?.let { floatsOf(it) }
        borderColors = node.borderColors?.let { intsOf(it) }
        borderWidthDimen = node.borderWidth
        node.borderColor?.let { borderColor = it.toInt() }
        borderStops = node.borderPositions?.let { floatsOf(it) }
        node.radii?.apply {
            // Radii lists of any other length are ignored, leaving the previous corners in place.
            when (size) {
                1 -> setCornerRadius(this[0])
                4 -> setCornerRadii4(this)
                8 -> setCornerRadii8(this)
            }
        }
        node.horAlign?.let { horizontalAlign = it }
        node.verAlign?.let { verticalAlign = it }
        marginLeftDimen = node.marginLeft
        marginTopDimen = node.marginTop
        marginRightDimen = node.marginRight
        marginBottomDimen = node.marginBottom
        // Gradient direction flags change only when the node supplies them; otherwise they keep
        // their current value.
        node.gradientVer?.let { setBackgroundGradientVertical(it) }
        node.borderGradientVer?.let { setBorderGradientVertical(it) }
    }

    override fun destroy() {
        // no-op
    }
}
