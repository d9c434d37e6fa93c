package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * BitmapDecoder implementation for file path sources.
 * Decodes bitmaps from file paths.
 * 
 * File path 解码实现
 */
object FilePathDecoder : BitmapDecoder<String>() {
    
    /**
     * A missing or unreadable path gives null rather than throwing.
     */
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        // Decodes bitmap from file path
        return BitmapFactory.decodeFile(data, ops)
    }
}
