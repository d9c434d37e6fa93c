/*
 * A transparent SurfaceView redrawn on a background thread while its surface exists:
 * surfaceCreated sets running and starts a thread whose run loop calls drawFrame again and again,
 * and surfaceDestroyed clears running. Each frame clears the surface and, only when drawEnabled is
 * true, strokes one cubic curve per LuckyGiftPosition across the four lists and draws a scaled
 * bullet bitmap at that entry's move point. The constructor fills pathsA with ten entries that
 * share fixed points and have randomly shrunk sizes. drawFrame and surfaceDestroyed share the
 * view's lock.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.util.ArrayList
import kotlin.random.Random
import com.sysavik.showme.av.R
import logging.LoggerFactory

class LuckyGiftSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback, Runnable {
    private val logger = LoggerFactory.getLogger("LuckyGiftSurfaceView")
    /**
     * Holds the canvas locked for the current frame; drawFrame reuses it in its finally block to
     * post that frame.
     */
    private var canvas: Canvas? = null
    /**
     * The 50 is only the starting capacity; each list can grow past it.
     */
    private val pathsA = ArrayList<LuckyGiftPosition>(50)
    private val pathsB = ArrayList<LuckyGiftPosition>(50)
    private val pathsC = ArrayList<LuckyGiftPosition>(50)
    private val pathsD = ArrayList<LuckyGiftPosition>(50)
    private var paint: Paint? = null
    /**
     * Taken from getHolder() in init and used to lock and post every frame.
     */
    private var holder: SurfaceHolder? = null
    /**
     * Set true in surfaceCreated and false in surfaceDestroyed; the render loop exits at its next
     * check after it turns false.
     */
    private var running: Boolean = false
    /**
     * Gates all drawing; while it is false each frame only clears the surface.
     */
    private var drawEnabled = false

    init {
        holder = getHolder()
        // A transparent format lets cleared pixels show the views behind this surface.
        holder?.setFormat(PixelFormat.TRANSPARENT)
        holder?.addCallback(this)

        isFocusable = true
        keepScreenOn = true
        isFocusableInTouchMode = true

        // Paint and positions are built here, before any surface callback can start the render
        // thread that reads them.
        initPaint()
        initPositions()
    }

    private fun drawFrame() {
        // Uses the same lock as surfaceDestroyed, so clearing running waits for a frame in
        // progress to be posted.
        synchronized(this) {
            try {
                // lockCanvas can return null when no surface is ready; every later step then skips
                // through the null-safe calls.
                canvas = holder?.lockCanvas()
                // CLEAR mode erases the previous frame's pixels whatever colour is passed.
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                if (drawEnabled) {
                    pathsA.forEach {
                        val path = Path()
                        // The curve runs from the start point to the end point, bent by the two
                        // control points.
                        path.moveTo(it.mStartPoint.x, it.mStartPoint.y)
                        path.cubicTo(
                            it.mConOnePoint.x,
                            it.mConOnePoint.y,
                            it.mConTwoPoint.x,
                            it.mConTwoPoint.y,
                            it.mEndPoint.x,
                            it.mEndPoint.y
                        )
                        paint?.let { paint ->
                            canvas?.drawPath(path, paint)

                            // The bullet image is decoded again for every entry on every frame.
                            val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.av_room_pk_bullet_btn)

                            // The bitmap is centred horizontally on the move point, with its top
                            // edge at the move point's y; a width of 80 at x 200 puts its left
                            // edge at 160.
                            canvas?.drawBitmap(
                                scaleBitmap(originBitmap, it.width, it.height),
                                it.mMovePoint.x - it.width / 2,
                                it.mMovePoint.y,
                                paint
                            )
                        }
                    }
                    pathsB.forEach {
                        val path = Path()
                        path.moveTo(it.mStartPoint.x, it.mStartPoint.y)
                        path.cubicTo(
                            it.mConOnePoint.x,
                            it.mConOnePoint.y,
                            it.mConTwoPoint.x,
                            it.mConTwoPoint.y,
                            it.mEndPoint.x,
                            it.mEndPoint.y
                        )
                        paint?.let { paint ->
                            canvas?.drawPath(path, paint)

                            val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.av_room_pk_bullet_btn)

                            canvas?.drawBitmap(
                                scaleBitmap(originBitmap, it.width, it.height),
                                it.mMovePoint.x - it.width / 2,
                                it.mMovePoint.y,
                                paint
                            )
                        }
                    }
                    pathsC.forEach {
                        val path = Path()
                        path.moveTo(it.mStartPoint.x, it.mStartPoint.y)
                        path.cubicTo(
                            it.mConOnePoint.x,
                            it.mConOnePoint.y,
                            it.mConTwoPoint.x,
                            it.mConTwoPoint.y,
                            it.mEndPoint.x,
                            it.mEndPoint.y
                        )
                        paint?.let { paint ->
                            canvas?.drawPath(path, paint)

                            val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.av_room_pk_bullet_btn)

                            canvas?.drawBitmap(
                                scaleBitmap(originBitmap, it.width, it.height),
                                it.mMovePoint.x - it.width / 2,
                                it.mMovePoint.y,
                                paint
                            )
                        }
                    }
                    pathsD.forEach {
                        val path = Path()
                        path.moveTo(it.mStartPoint.x, it.mStartPoint.y)
                        path.cubicTo(
                            it.mConOnePoint.x,
                            it.mConOnePoint.y,
                            it.mConTwoPoint.x,
                            it.mConTwoPoint.y,
                            it.mEndPoint.x,
                            it.mEndPoint.y
                        )
                        paint?.let { paint ->
                            canvas?.drawPath(path, paint)

                            val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.av_room_pk_bullet_btn)

                            canvas?.drawBitmap(
                                scaleBitmap(originBitmap, it.width, it.height),
                                it.mMovePoint.x - it.width / 2,
                                it.mMovePoint.y,
                                paint
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                // An exception ends only the current frame; the run loop goes on to draw the next
                // one.
                logger.error(ex.message)
            } finally {
                // In finally so a frame is posted even after an exception; the unlock runs only
                // when lockCanvas returned a canvas.
                canvas?.let { holder?.unlockCanvasAndPost(it) }
            }

        }
    }

    private fun initPositions() {
        // Builds ten entries, all in pathsA.
        for (i in 1..10) {
            val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.av_room_pk_bullet_btn)

            // Random.nextInt(1, 50) gives a value from 1 to 49.
            val value = Random.nextInt(1, 50)
            var duration = 0
            // The first entry keeps the full bitmap size; the others shrink by the random amount
            // in both directions, so a 100x100 image with value 30 becomes 70x70.
            if (i != 1) {
                duration = value
            }
            val width = originBitmap.width - duration
            val height = originBitmap.height - duration
            // The arguments follow the constructor order: start (200,1200), end (1000,2300),
            // control points (300,300) and (500,300), and a move point equal to the start.
            pathsA.add(
                LuckyGiftPosition(
                    PointF(200f, 1200f),
                    PointF(1000f, 2300f),
                    PointF(300f, 300f),
                    PointF(500f, 300f),
                    PointF(200f, 1200f),
                    width,
                    height
                )
            )
        }
    }

    private fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            // STROKE draws the curves as 5 px lines rather than filled shapes.
            style = Paint.Style.STROKE
            color = Color.BLUE
            strokeWidth = 5f
        }
    }

    private fun scaleBitmap(bm: Bitmap, width: Int, height: Int): Bitmap {
        val w = bm.width
        val h = bm.height
        var matrix = Matrix()
        // A 100 px source scaled to 70 gives a factor of 0.7; pivoting at the origin keeps the
        // image anchored to the new bitmap's top-left corner.
        val scaleWide = width.toFloat() / w
        val scaleHeight = height.toFloat() / h
        matrix.postScale(scaleWide, scaleHeight, 0f, 0f)
        // Each call allocates a new ARGB_8888 bitmap of exactly the requested size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bm, matrix, Paint())
        return bitmap
    }

    override fun run() {
        // Frames are drawn one after another with no delay between them until running turns false.
        while (running) {
            drawFrame()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        logger.log("surfaceCreated")
        running = true
        // A new render thread starts each time the surface is created, including after it has been
        // destroyed and created again.
        Thread(this).start()
    }

    /**
     * Size changes are ignored; the positions are fixed pixel coordinates that do not depend on
     * the surface size.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        logger.log("surfaceDestroyed")
        synchronized(this) {
            // Taking the lock makes this wait for any frame being drawn to finish, and the loop
            // then stops at its next check.
            running = false
        }
    }

    /**
     * One animated curve: its start and end, the two control points of the cubic, the point where
     * the bitmap is drawn, and the bitmap's target width and height in pixels.
     */
    data class LuckyGiftPosition(
        val mStartPoint: PointF,
        val mEndPoint: PointF,
        val mConOnePoint: PointF,
        val mConTwoPoint: PointF,
        val mMovePoint: PointF,
        val width: Int,
        val height: Int,
    )
}
