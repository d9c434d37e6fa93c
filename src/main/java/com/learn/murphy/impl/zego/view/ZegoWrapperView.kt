/*
 * Inflates a layout holding a TextureView and a FocusBorderView, and hands the TextureView out
 * through getUnwrapperView(). When clickFocusAnim is on, each ACTION_DOWN moves the focus border
 * to the touch point and passes the touch to onClick. Every event then goes on to FrameLayout's
 * default touch handling.
 */
package com.learn.murphy.impl.zego.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.learn.murphy.R
import com.learn.murphy.widget.VideoViewWrapper

import kotlin.Function4 as ClickHandler

class ZegoWrapperView : FrameLayout, VideoViewWrapper.Unwrappable {
    private var zego_view: TextureView? = null
    private var border_view: FocusBorderView? = null

    /**
     * Ensures the layout is inflated only once for this instance.
     */
    private var inited = false
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }


    var clickFocusAnim = false
    /**
     * Receives the touch x and y in this view's pixel coordinates, followed by this view's width
     * and height.
     */
    var onClick: ClickHandler<Float, Float, Int, Int, Unit>? = null

    private fun init(context: Context) {
        if (inited) return
        inited = true
        // Passing this as the root attaches the inflated children directly to this layout.
        View.inflate(context, R.layout.zego_texture_view, this)
        zego_view = findViewById(R.id.zego_view)
        border_view = findViewById(R.id.border_view)
    }

    /**
     * Null if the layout has no view with the zego_view id.
     */
    override fun getUnwrapperView(): View? {
        return zego_view
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && clickFocusAnim) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                border_view?.focus(event.x.toInt(), event.y.toInt())
                onClick?.invoke(event.x, event.y, width, height)
            }
            return super.onTouchEvent(event)
        } else {
            return super.onTouchEvent(event)
        }
    }
}
