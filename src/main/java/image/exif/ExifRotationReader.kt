/*
 * Reads the EXIF rotation, in degrees, of encoded image bytes and returns 0 whenever reading
 * throws.
 */
package image.exif

import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream

object ExifRotationReader {
    private fun readRotationDegrees(data: ByteArray): Int{
        return ExifInterface(ByteArrayInputStream(data)).rotationDegrees
    }

    fun getRotation(_bytes: ByteArray):Int{
        return  try {
            readRotationDegrees(_bytes)
        } catch (e: Exception) {
            0
        }
    }
}
