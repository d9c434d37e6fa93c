/*
 * Computes a BitmapFactory sample size from the source's outWidth and outHeight. It doubles the
 * size while both halved source sides, divided by it, still reach the requested size. It returns 1
 * when either requested side is not positive or the source already fits.
 */
package app.bitmap

import android.graphics.BitmapFactory

object InSampleSizeCalculator {
        
    /**
     * 计算Bitmap的采样率
     * 
     * 通过计算原始图片尺寸与目标尺寸的比率来确定缩放倍数
     * 采样率必须是2的幂次方（1, 2, 4, 8, 16, ...）
     * 
     * @param options BitmapFactory.Options对象，包含outWidth和outHeight等信息
     * @param reqWidth 目标宽度（不大于0时不缩放）
     * @param reqHeight 目标高度（不大于0时不缩放）
     * @return 采样率（1表示不缩放）
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height, width) = options.let {
            val h = it.outHeight
            val w = it.outWidth
            Pair(h, w)
        }
        
        var inSampleSize = 1
        
        if (reqHeight > 0 && reqWidth > 0) {
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                
                // Example: a 4000x3000 source with a 1000x750 request has halves of 2000x1500;
                // these pass at 1 and 2 but fail at 4 (375 < 750), so the result is 4.
                while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
        }
        
        return inSampleSize
    }
}
