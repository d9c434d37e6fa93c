/*
 * Glide bitmap transformation that paints the source through a clamped shader into a rounded rect
 * inset by margin. When borderWidth is positive, it then strokes a rounded border over the same
 * shape. The output keeps the source's pixel size and ignores outWidth and outHeight. The mutable
 * style fields feed the disk cache key, equals and hashCode, so they should be set before the
 * transformation is handed to Glide.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws the image inset by margin, clipped to corners of radius, and strokes a border of borderWidth
 * around it in color, or along colors as a gradient (top to bottom when vertical, else left to right).
 */
class BorderTransformation(private val borderWidth: Int) : BitmapTransformation() {
    var margin = 0
    var radius = 0
    var color = 0
    /**
     * Gradient stops, used only when there are two or more; otherwise the solid color alone paints
     * the border.
     */
    var colors: IntArray? = null
    var vertical = false

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        imagePaint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), imagePaint)
        if (borderWidth > 0) {
            val half = borderWidth / 2f
            // A stroke is centred on its path, so moving each edge in by half the width keeps the
            // whole border inside the image: borderWidth 6 moves each edge in by 3.
            rect.inset(half, half)
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = color
            colors?.takeIf { it.size > 1 }?.let {
                borderPaint.shader = LinearGradient(rect.left, rect.top, if (vertical) rect.left else rect.right,
                    if (vertical) rect.bottom else rect.top, it, null, Shader.TileMode.CLAMP)
            }
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every field that changes the output is part of the key, so differently styled borders
        // are cached apart, and array colors compare by content.
        messageDigest.update("transform.BorderTransformation$borderWidth,$margin,$radius,$color,${colors?.contentToString()},$vertical".toByteArray())
    }

    override fun equals(other: Any?) = other is BorderTransformation && other.borderWidth == borderWidth &&
        other.margin == margin && other.radius == radius && other.color == color &&
        other.colors.contentEquals(colors) && other.vertical == vertical

    override fun hashCode() = arrayOf(borderWidth, margin, radius, color, colors?.contentHashCode(), vertical).contentHashCode()
}
