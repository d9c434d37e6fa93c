package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a bitmap from one kind of source (a byte array, a file path) with the given options;
 * null when the data cannot be decoded.
 */
abstract class BitmapDecoder<T> {
    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
}
