/*
 * Draws a horizontal progress bar as a bitmap that is revealed, not stretched. onSizeChanged loads
 * the drawable at exactly the view's size into a clamped BitmapShader. onDraw fills a rectangle
 * from 0 to progressWidth with that shader, so the left part of the image is shown. Any change to
 * progress, max, progressMinSize or the size recomputes progressWidth and reports it to
 * progressChangeListener.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_showme.R

import kotlin.math.min

@SuppressLint("AppCompatCustomView")
class ImageProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {


    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shader: BitmapShader? = null
    private val progressRect = RectF()
    private var progressWidth = 0f
    /**
     * Width in pixels shown even at zero progress; the setter recomputes the width but does not
     * redraw.
     */
    var progressMinSize: Int = 100
        set(value) {
            field = value
            updateProgressWidth()
        }
    var progress: Int = 20
        set(value) {
            field = value
            updateProgressWidth()
            postInvalidate()
        }
    var max: Int = 100
        set(value) {
            field = value
            updateProgressWidth()
            postInvalidate()
        }

    private fun updateProgressWidth() {
        // Maps progress onto the space between the minimum and the full width. Example: width 500,
        // minimum 100, progress 20 of 100 gives 400 * 0.2 + 100 = 180px. Progress above max is
        // capped at the full width. Before layout the width is 0, which gives 80 for the defaults;
        // onSizeChanged recomputes it.
        progressWidth = (width - progressMinSize) * min(1.0f, progress.toFloat() / max) + progressMinSize
        progressChangeListener?.onProgressChanged(progressWidth)
    }

    var progressChangeListener: ProgressChangeListener? = null

    interface ProgressChangeListener {
        fun onProgressChanged(progressWidth: Float)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until Glide has delivered the bitmap and the shader exists.
        shader?.let {
            paint.shader = it
            progressRect.right = progressWidth
            canvas.drawRect(progressRect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressRect.left = 0f
        progressRect.top = 0f
        progressRect.bottom = height.toFloat()
        // Each size change starts a new load scaled to the new width and height, so the shader's
        // bitmap matches the view pixel for pixel and the bar shows the image's own left part.
        Glide.with(context)
            .asBitmap()
            .load(R.drawable.pk_progress_value)
            .apply(RequestOptions().override(width, height))
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    shader = BitmapShader(
                        resource,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                    postInvalidate()
                }
            })
        updateProgressWidth()
    }
}
