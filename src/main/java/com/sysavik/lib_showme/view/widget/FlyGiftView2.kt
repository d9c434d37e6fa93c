/*
 * Draws gift icons that fly along random cubic Bézier curves on a transparent SurfaceView laid
 * over other content. setCurrentImgUrl loads a bitmap with Glide into giftImages and selects its
 * url, and each addGift then queues a GiftPosition for that url. While the surface exists, a
 * background thread calls drawFrame about every 10 ms. Each frame clears the surface, copies the
 * queued positions, works out each gift's point and fade from elapsed time, and draws it with
 * every loaded bitmap whose url matches. Frame drawing and stopping share the view's monitor.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import cache.FixedSizeList

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_showme.R

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.roundToInt
import kotlin.random.Random

import logging.LoggerFactory

import ui.home.GiftFlyImg

class FlyGiftView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback, Runnable {
    private var holder: SurfaceHolder? = null
    private var canvas: Canvas? = null
    private var running = false
    private var giftSize = 100f
    private val logger = LoggerFactory.getLogger("FlyGiftView2")
    private val giftImages = CopyOnWriteArrayList<GiftFlyImg>()
    /**
     * Queue of gifts in flight, filled by addGift and read every frame; it is built with capacity
     * 50. drawFrame never removes finished entries.
     */
    private val positionCache = FixedSizeList<GiftPosition>(50)
    /**
     * Per-frame copy of positionCache, cleared and refilled inside the lock; the draw loop
     * iterates this copy rather than positionCache itself.
     */
    private val activeGifts = mutableListOf<GiftPosition>()
    /**
     * Url that addGift stamps on new gifts. It stays null until an image has been selected, and
     * until then addGift does nothing.
     */
    private var currentImgUrl: String? = null


    init {
        // Outside the layout editor, the surface is raised above the window and other media
        // surfaces. With the transparent format, only the drawn bitmaps show over the content.
        if (!isInEditMode) {
            setZOrderMediaOverlay(true)
            setZOrderOnTop(true)
        }
        // Icon edge in pixels. It replaces the 100f default and serves as both the Glide decode
        // size and the side of the drawn square.
        giftSize = context.resources.getDimensionPixelSize(R.dimen.d_42).toFloat()
        holder = this.getHolder()
        holder?.setFormat(PixelFormat.TRANSPARENT)
        holder?.addCallback(this)
    }

    private fun drawFrame() {
        synchronized(this) {
            try {
                canvas = holder?.lockCanvas()
                // The surface keeps the previous frame, so it is wiped to fully transparent before
                // redrawing.
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                activeGifts.clear()
                activeGifts.addAll(positionCache)
                val rectF = RectF(0f, 0f, 0f, 0f)
                for (giftPosition in activeGifts) {
                    // Counts down from duration to 0 as time passes; e.g. a 2000 ms gift that is
                    // 400 ms old gets 1600. It is clamped at 0, so a finished gift rests at
                    // endPoint with alpha 0.
                    giftPosition.currentPosition =
                        giftPosition.duration - (SystemClock.elapsedRealtime() - giftPosition.createTime)
                    if (giftPosition.currentPosition < 0) {
                        giftPosition.currentPosition = 0L
                    }
                    // The square of side giftSize is centred on the curve point.
                    val point = giftPosition.bezierPosition
                    val left = point.x - giftSize / 2
                    val top = point.y - giftSize / 2
                    val right = point.x + giftSize / 2
                    val bottom = point.y + giftSize / 2
                    rectF.set(left, top, right, bottom)
                    // A gift is drawn once per loaded bitmap with its url. If none is loaded for
                    // it, e.g. after clearGifts, it draws nothing.
                    giftImages.forEach { giftFlyImg ->
                        if (giftPosition.imgUrl == giftFlyImg.imgUrl) {
                            canvas?.also {
                                val paint = giftPosition.paint
                                // Worked example: with 1600 of 2000 left, rate is 0.8 and alpha
                                // 0.6, so the paint alpha is 153.
                                paint.alpha = (giftPosition.alpha * 255).roundToInt()
                                it.drawBitmap(
                                    giftFlyImg.bitmap, null, rectF, paint
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                logger.error("draw error", e)
            } finally {
                // Posting runs even if drawing failed. lockCanvas can return null, and any failure
                // from posting is logged.
                try {
                    holder?.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    logger.error("unlockCanvasAndPost error", e)
                }
            }
        }
    }

    /**
     * Picks a control point with x in [0, width-50) and y in [0, height-150) divided by scale;
     * scale 2 keeps the point in the upper part. Random.nextInt needs width above 50 and height
     * above 150.
     */
    private fun randomPoint(scale: Int): PointF {
        return PointF().apply {
            x = Random.nextInt(width - 50).toFloat()
            y = Random.nextInt(height - 150).toFloat() / scale
        }
    }

    /**
     * Queues a 2000 ms flight from the bottom centre (one icon above the bottom edge) to a random
     * x on the top edge. The first control point, which pulls near the start, comes from the upper
     * half.
     */
    fun addGift() {
        currentImgUrl?.also {
            positionCache.add(
                GiftPosition(
                    2000L, 2000L,
                    randomPoint(2), randomPoint(1), PointF((0f + width) / 2, height - giftSize), PointF(
                        Random.nextInt(width).toFloat(), 0f
                    ),
                    Paint().apply {
                        isAntiAlias = true
                    },
                    imgUrl = it
                )
            )
        }
    }

    /**
     * Drops only the loaded bitmaps. Queued gifts remain but no longer find a matching image.
     */
    fun clearGifts() {
        giftImages.clear()
    }

    override fun run() {
        // surfaceDestroyed clears running. Sleeping 10 ms between frames caps the rate near 100
        // frames a second, minus drawing time.
        while (running) {
            drawFrame()
            Thread.sleep(10)
        }
    }

    /**
     * An already loaded url is selected at once, and the return leaves the whole function from
     * inside the inline forEach. Otherwise Glide decodes it at giftSize square and, only on
     * success, stores and selects it, so the previous selection stays in effect until then.
     */
    fun setCurrentImgUrl(icon: String) {
        if (giftImages.isNotEmpty()) {
            giftImages.forEach {
                if (icon == it.imgUrl) {
                    currentImgUrl = icon
                    return
                }
            }
        }
        Glide.with(this).asBitmap().load(icon).apply(RequestOptions().override(giftSize.toInt(), giftSize.toInt()))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    giftImages.add(GiftFlyImg(resource, icon))
                    currentImgUrl = icon
                }
            })
    }

    /**
     * Starts a fresh draw thread each time a surface appears.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        logger.info("surfaceCreated")
        running = true
        Thread(this).start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        logger.info("surfaceDestroyed")
        // Cleared under the same lock as drawFrame, so it never changes while a frame is being
        // drawn. The loop sees the change at its next check.
        synchronized(this) {
            running = false
        }
    }

    /**
     * One flying gift: its timing, the four curve points, its own Paint for alpha, and the url of
     * the bitmap to draw.
     */
    data class GiftPosition(
        val duration: Long = 500L,
        var currentPosition: Long = 500L,
        val bezierPoint1: PointF,
        val bezierPoint2: PointF,
        val startPoint: PointF,
        val endPoint: PointF,
        val paint: Paint,
        val createTime: Long = SystemClock.elapsedRealtime(),
        val imgUrl: String
    ) {
        /**
         * Fades from 0.8 at launch to 0 once rate falls to 0.2, i.e. after 80% of the duration;
         * e.g. 1600 of 2000 left gives 0.6.
         */
        val alpha: Float
            get() {
                val rate = currentPosition.toFloat() / duration.toFloat()
                return Math.max(rate - 0.2f, 0f)
            }
        /**
         * 当前进度对应的三阶贝塞尔曲线坐标
         */
        val bezierPosition: PointF
            get() {
                // rate runs from 1 at launch to 0 at the end, so the curve starts at startPoint
                // and ends at endPoint. bezierPoint1 weighs most near the start and bezierPoint2
                // near the end.
                val rate = currentPosition.toFloat() / duration
                val reversedRate = 1 - rate
                return PointF().apply {
                    x = rate * rate * rate * startPoint.x + 3 * rate * rate * reversedRate * bezierPoint1.x + 3 * rate * reversedRate * reversedRate * bezierPoint2.x + reversedRate * reversedRate * reversedRate * endPoint.x
                    y = rate * rate * rate * startPoint.y + 3 * rate * rate * reversedRate * bezierPoint1.y + 3 * rate * reversedRate * reversedRate * bezierPoint2.y + reversedRate * reversedRate * reversedRate * endPoint.y
                }
            }
    }

}
