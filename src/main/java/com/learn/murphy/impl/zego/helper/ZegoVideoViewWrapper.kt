/*
 * Supplies a ZegoWrapperView to a VideoViewWrapper through setVideoView. The lambda keeps the
 * current view when it is already a ZegoWrapperView and either no tag is given or its tag matches.
 * Otherwise it builds a new tagged view.
 */
package com.learn.murphy.impl.zego.helper

import com.learn.murphy.R
import com.learn.murphy.impl.zego.view.ZegoWrapperView
import com.learn.murphy.widget.VideoViewWrapper
import kotlin.Function4 as ClickHandler

fun VideoViewWrapper.addZegoView(tag: String? = null, clickAnim: Boolean, onClick : ClickHandler<Float, Float, Int, Int, Unit>? = null) {
    setVideoView { view ->
        if (view !is ZegoWrapperView || tag != null && view.getTag(R.id.murphy_video_view_wrapper) != tag) {
            (ZegoWrapperView(context)).apply {
                clickFocusAnim = clickAnim
                this.onClick = onClick
                setTag(R.id.murphy_video_view_wrapper, tag)
            }
        } else {
            // Both branches apply the same click animation and handler, so a kept view picks up
            // the new settings.
            view.apply {
                clickFocusAnim = clickAnim
                this.onClick = onClick
            }
        }
    }
}
