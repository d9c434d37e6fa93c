package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scales the image to cover the target size and crops it, keeping the edge named by position
 * (Top: the top of the image stays, the bottom is cut; horizontally centred).
 */
class ImageCrop(private val position: Position) : BitmapTransformation() {

    enum class Position { Top }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((outWidth - toTransform.width * scale) / 2f, 0f)
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun equals(other: Any?): Boolean = other is ImageCrop && other.position == position

    override fun hashCode(): Int = ("transform.ImageCrop." + position.name).hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("transform.ImageCrop." + position.name).toByteArray(CHARSET))
    }
}
