package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * BitmapDecoder实现，从byte数组解码图片
 * 
 * byte数组解码实现
 */
object ByteArrayDecoder : BitmapDecoder<ByteArray>() {
    
    /**
     * 从byte数组解码图片
     * 
     * @param data 图片数据的byte数组
     * @param ops 图片解码选项
     * @return 解码得到的Bitmap对象
     */
    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        // Decodes the whole array from offset zero; bad or empty data gives null.
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
