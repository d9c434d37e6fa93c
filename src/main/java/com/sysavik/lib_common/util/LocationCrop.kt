/*
 * Glide bitmap transformation that cuts a rectangle out of the loaded bitmap, with the rectangle
 * given in the coordinates of a reference image of sourceWidth by sourceHeight. The rectangle is
 * scaled by the smaller of the height and width ratios between the real bitmap and the reference,
 * and the requested output size is ignored. equals, hashCode and the disk cache key all derive
 * from the Location, so Glide caches one result per rectangle.
 */
package com.sysavik.lib_common.util

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min
import kotlin.math.roundToInt

class LocationCrop constructor(private val location: Location)
    : BitmapTransformation() {
    companion object {
        private val ID = "com.sysavik.lib_common.util.LocationCrop.1"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    /**
     * Instances are equal and share a cache key only when their locations match, so Glide reuses
     * a result only for the same crop.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocationCrop && other.location == location
    }

    override fun hashCode(): Int {
        return 1749175166 * 31 + location.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(location.toString().toByteArray(Key.CHARSET))
    }

    protected override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int, outHeight: Int): Bitmap {

        val sourceScale = source.height / location.sourceHeight
        val sourceScaleX = source.width / location.sourceWidth
        // Example: reference 200 wide by 100 high, bitmap 600 wide by 400 high gives ratios 4 and
        // 3, so scale is 3, and left 10 with right 50 becomes x 30 and width 120.
        val scale = min(sourceScale, sourceScaleX)

        return Bitmap.createBitmap(
            source,
            (location.left * scale).roundToInt(),
            (location.top * scale).roundToInt(),
            (location.right * scale - location.left * scale).roundToInt(),
            (location.bottom * scale - location.top * scale).roundToInt()
        )
    }

    data class Location constructor(
	    val sourceHeight: Float,
	    val sourceWidth: Float,
	    val left: Float,
	    val top: Float,
	    val right: Float,
	    val bottom: Float
    )
}
