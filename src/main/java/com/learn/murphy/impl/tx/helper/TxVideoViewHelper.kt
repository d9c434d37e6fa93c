/*
 * Makes sure a VideoViewWrapper holds a TXCloudVideoWrapperView, reusing the current one when it
 * fits, and reports whether a new view was made.
 */
package com.learn.murphy.impl.tx.helper

import android.view.MotionEvent
import android.view.View
import com.learn.murphy.R
import com.learn.murphy.impl.tx.view.TXCloudVideoWrapperView
import com.learn.murphy.widget.VideoViewWrapper

/**
 * 添加一个 SDK VideoView
 */
internal fun VideoViewWrapper.addTencentView(tag: String? = null, onClick: ((MotionEvent, View) -> Boolean)? = null): Boolean {
    var isCreated = false

    setVideoView { old ->
        var view = old as? TXCloudVideoWrapperView
        // A new view is made when the old one is not this type, or when a non-null tag differs
        // from the stored tag. A null tag reuses any existing view, whatever its tag.
        if (view == null || (tag != null && view.getTag(R.id.murphy_video_view_wrapper) != tag)) {
            view?.onDestroy()
            isCreated = true
            view = TXCloudVideoWrapperView(context)
                .apply {
                    this.setTag(R.id.murphy_video_view_wrapper, tag)
                    this.onClick = onClick
                }
        } else {
            // A reused view keeps its tag but always takes the new onClick, even when that is
            // null.
            view.onClick = onClick
        }
        view
    }

    return isCreated
}
