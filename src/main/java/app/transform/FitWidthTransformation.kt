/*
 * Scales a bitmap so that its width equals the target width, keeping the aspect ratio, and draws
 * it into a pooled bitmap of the target size at the top, centre or bottom. The alignment goes into
 * the cache ID, into equality and into the hash, so each alignment gets its own cache entries.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class FitWidthTransformation(private val alignType: Alignment) : BitmapTransformation() {

    enum class Alignment { Top, Bottom, Center }

    private val version = 1

    /**
     * For example, Center gives "FitWidth1.Center"; a change to version changes the disk cache key
     * of every alignment.
     */
    private val ID = "FitWidth$version.$alignType"

    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, inBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When the size already matches, the input comes back unchanged and no pooled bitmap is
        // taken.
        if (inBitmap.width == outWidth && inBitmap.height == outHeight) {
            return inBitmap
        }
        val widthRatio = outWidth.toFloat() / inBitmap.width
        // Example: a 200x100 source into a 400x300 target gives a ratio of 2 and a height of 200,
        // so Center sets top to 50 and Bottom to 100; a taller result gives a negative top and is
        // cropped.
        val processedHeight = widthRatio * inBitmap.height
        val matrix = Matrix()

        val top = when (alignType) {
            Alignment.Top -> 0.0f
            Alignment.Center -> (outHeight - processedHeight) * 0.5f
            Alignment.Bottom -> outHeight - processedHeight
        }
        matrix.setScale(widthRatio, widthRatio)
        // The translate is applied after the scale, so top is in output pixels.
        matrix.postTranslate(0.0f, top)

        val result = pool.get(outWidth, outHeight, inBitmap.config)
        result.setHasAlpha(inBitmap.hasAlpha())
        val canvas = Canvas(result)
        val iPaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(inBitmap, matrix, iPaint)
        // Detaches the result from the canvas before it is returned.
        canvas.setBitmap(null)

        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is FitWidthTransformation && other.alignType == this.alignType
    }

    /**
     * Hashes the ID, which holds alignType, so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return ID.hashCode()
    }

}
