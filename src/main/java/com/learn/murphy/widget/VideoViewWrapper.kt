package com.learn.murphy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Holds the streaming SDK's video view (Tencent or Zego) as its only child, so layouts and stream
 * state can keep one view while the SDK view inside it is swapped.
 */
open class VideoViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A wrapper child that hands out the SDK view it contains. */
    interface Unwrappable {
        fun getUnwrapperView(): View?
    }

    /** The SDK view currently held, or null. */
    var videoView: View? = null
        private set

    /** The SDK view itself: the child, or what an [Unwrappable] child contains. */
    val unwrapperView: View?
        get() = videoView?.let { (it as? Unwrappable)?.getUnwrapperView() ?: it }

    /** Replaces the held view with what [factory] returns for the current one (null clears it); the same view is kept in place. */
    fun setVideoView(factory: (View?) -> View?) {
        val old = videoView
        val view = factory(old)
        if (view === old) return
        if (old != null) removeView(old)
        videoView = view
        if (view == null) return
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
