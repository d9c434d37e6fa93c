/*
 * Draws a rectangle, optionally with rounded corners, filled with a solid color or linear gradient
 * and edged with a solid or gradient border. draw() runs the fill pass and then the border pass on
 * top of it. Both passes share one Paint and one Path, so each pass sets the shader, color and
 * style it needs before drawing. The border is not stroked: it is the area between the outer shape
 * and the same shape inset by the stroke width, painted through two clips. Setters only store
 * values, which take effect on the next draw.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientBorderDrawable : Drawable() {
    //自定义描边和描边的宽颜色，
    //solid单色
    private var solidColor = 0

    //渐变
    private var gradientColors: IntArray? = null
    /**
     * Stop offsets passed to LinearGradient. Null spaces the colors evenly; otherwise the array
     * needs one entry per color.
     */
    private var gradientPositions //多色渐变->平均分配
            : FloatArray? = null
    /**
     * True runs the fill gradient top to bottom, false left to right.
     */
    private var gradientVertical = false

    //描边的宽
    private var strokeWidth = 0
    /**
     * Solid border color, used only when strokeGradientColors is null; 0 means no border.
     */
    private var strokeColor = 0
    private var strokeGradientColors: IntArray? = null
    /**
     * Stop offsets for strokeGradientColors, following the same rules as gradientPositions.
     */
    private var strokeGradientPositions: FloatArray? = null
    /**
     * True runs the border gradient top to bottom, false left to right.
     */
    private var strokeVertical = false

    //圆角
    private var cornerRadii //各位置的圆角
            : Array<Float>? = null

    //画笔
    private val paint = Paint()

    //路径
    private val path = Path()
    /**
     * The fill is drawn first so the border covers the fill's outer edge.
     */
    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        drawFill(canvas, width, height)
        drawStroke(canvas, width, height)
    }

    //绘制实色和渐变效果
    private fun drawFill(canvas: Canvas, width: Int, height: Int) {
        //如果没有设置颜色，不绘制
        if (gradientColors == null && solidColor == 0) return
        val rect = RectF()
        // The indexed set maps to RectF.set(0, 0, width, height), so shapes are laid out from the
        // canvas origin using only the bounds' size. For example, bounds (10,10)-(110,50) give a
        // 100x40 rect at (0,0).
        rect[0f, 0f, width.toFloat()] = height.toFloat()
        if (gradientColors != null) {
            // LinearGradient throws on invalid input, such as fewer than two colors or a positions
            // array of a different length. In that case the fill is skipped and draw does not
            // fail.
            val shader: Shader = try {
                if (gradientVertical) {
                    LinearGradient(
                        rect.left,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        gradientColors!!,
                        gradientPositions,
                        Shader.TileMode.CLAMP
                    )
                } else {
                    LinearGradient(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.top,
                        gradientColors!!,
                        gradientPositions,
                        Shader.TileMode.CLAMP
                    )
                }
            } catch (e: Exception) {
                return  //渐变创建失败时直接返回，不绘制填充
            }
            // Setting paint.color in an earlier solid pass also sets the paint's alpha, and a
            // shader is drawn at that alpha, so the alpha is reset to opaque first.
            if (paint.alpha != 0xff) paint.alpha = 0xff
            paint.shader = shader
        } else {
            paint.shader = null
            paint.color = solidColor
        }
        paint.style = Paint.Style.FILL
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, the order addRoundRect expects.
        if (cornerRadii != null) {
            val radii = cornerRadii!!.toFloatArray()
            if (radii != null) {
                // The shared Path is cleared before reuse, since both passes build their shapes in
                // it.
                path.rewind()
                path.addRoundRect(rect, radii, Path.Direction.CW)
                canvas.drawPath(path, paint)
                return
            }
        }
        canvas.drawRect(rect, paint)
    }

    //绘制描边效果
    private fun drawStroke(canvas: Canvas, width: Int, height: Int) {
        // && binds tighter than ||, so this returns when the width is 0 or when neither a gradient
        // nor a non-zero color is set.
        if (strokeWidth == 0 || strokeGradientColors == null && strokeColor == 0) return
        paint.strokeWidth = strokeWidth.toFloat()

//获取区域
        val rect = RectF()
        rect[0f, 0f, width.toFloat()] = height.toFloat()

//构建渐变或者单色
        if (strokeGradientColors != null) {
            try {
                val shader: Shader = if (strokeVertical) {
                    LinearGradient(
                        rect.left,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        strokeGradientColors!!,
                        strokeGradientPositions,
                        Shader.TileMode.CLAMP
                    )
                } else {
                    LinearGradient(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.top,
                        strokeGradientColors!!,
                        strokeGradientPositions,
                        Shader.TileMode.CLAMP
                    )
                }
                // The alpha is reset to opaque for the same reason as in drawFill, since an
                // earlier solid color may have left a translucent alpha on the shared paint.
                if (paint.alpha != 0xff) paint.alpha = 0xff
                paint.shader = shader
            } catch (e: Exception) {
                return  //渐变创建失败时直接返回，不绘制描边
            }
        } else {
            paint.shader = null
            paint.color = strokeColor
        }
        // FILL, not STROKE, because the border shape comes from clipping, not from stroking an
        // outline.
        paint.style = Paint.Style.FILL

        //描边，路径相减
        val radii = if (cornerRadii != null) {
            cornerRadii!!.toFloatArray()
        } else {
            null
        }
        // save/restore limits both clips to this pass.
        canvas.save()
        path.rewind()
        if (radii != null) {
            path.addRoundRect(rect, radii, Path.Direction.CW)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
        // The first clip keeps only the outer shape.
        canvas.clipPath(path)
        path.rewind()
        // For example, a 100x40 rect with strokeWidth 4 becomes (4,4)-(96,36); the inner shape
        // reuses the outer radii.
        rect.inset(strokeWidth.toFloat(), strokeWidth.toFloat())
        if (radii != null) {
            path.addRoundRect(rect, radii, Path.Direction.CW)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
        // DIFFERENCE cuts out the inner shape, leaving a ring strokeWidth wide, 4 px on each side
        // in the example above.
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        canvas.drawPaint(paint) //用画笔填充裁剪后的描边区域
        canvas.restore()
    }


    //设置
    fun setCornerRadius(corner: Int) {
        // Applies the same radius to all four corners as eight values, an x and a y per corner;
        // for example, 12 gives eight entries of 12f.
        cornerRadii = arrayOf(
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat()
        )
    }

    fun setSolidColor(color: Int) {
        solidColor = color
    }

    fun setStrokeVertical(vertical: Boolean) {
        strokeVertical = vertical
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
    }

    /**
     * A non-null array takes precedence over strokeColor; null returns the border to the solid
     * color.
     */
    fun setStrokeGradientColors(colors: IntArray?) {
        strokeGradientColors = colors
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
    }

    /**
     * UNKNOWN because the result depends on the colors and clips that are set.
     */
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    /**
     * Anti-aliasing smooths the edges of rounded shapes.
     */
    init {
        paint.isAntiAlias = true
    }
}
