/*
 * Draws an SVGA animation through an offscreen bitmap taken from Glide's bitmap pool, and can
 * restart playback when the view is attached to a window again. onMeasure keeps that bitmap the
 * same size as the view and returns a bitmap of the old size to the pool. draw then paints the
 * parent's frame into the bitmap and copies it to the real canvas.
 */
package com.sysavik.lib_showme.svga

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.util.AppContext

class EleSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {
    private var pooledBitmap: Bitmap? = null
    private val bitmapPool
        get() = Glide
            .get(AppContext.applicationContext)
            .bitmapPool

    override fun draw(canvas: Canvas) {
        // 将默认绘制重定向到池化 Bitmap，再绘制到当前 Canvas
        val bitmap = pooledBitmap ?: return
        bitmap.eraseColor(Color.TRANSPARENT) // 清空上次帧内容，避免旧像素残留
        super.draw(Canvas(bitmap))
        // The bitmap is copied at 1:1 to the top-left corner, e.g. a 300x200 bitmap fills Rect(0,
        // 0, 300, 200).
        canvas.drawBitmap(bitmap, null, Rect(0, 0, bitmap.width, bitmap.height), null)
    }

    private var resumePlayEnabled = false

    var resumePlayWhenAttachWindow: Boolean
        get() = resumePlayEnabled
        set(value) {
            resumePlayEnabled = value
            // Turning the flag off leaves the clear-after-detach setting as it was.
            if (value) {
                // 启用自动恢复离屏播放时，离屏也不要清空当前动画
                setClearsAfterDetached(false)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumePlayEnabled) {
            // 只有在已经加载过 drawable 的情况下才尝试重新启动
            if (drawable is SVGADrawable) {
                startAnimation()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        if (w > 0 && h > 0) {
            val bitmap = pooledBitmap
            // A new bitmap is fetched only when the size changes, e.g. remeasuring from 300x200 to
            // 300x250 puts the 300x200 bitmap back into the pool and takes a 300x250 one.
            if (bitmap == null || bitmap.width != w || bitmap.height != h) {
                bitmap?.let { bitmapPool.put(it) }
                pooledBitmap = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888)
            }
        }
    }

}
