/*
 * Frame that shows or hides a cover guide and plays its motion transition on show.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sysavik.showme.av.databinding.ViewNewVideoCoverGuideBinding

/**
 * 开播预览页的视频封面引导：showGuide 显示并播放引导动画，hideGuide 隐藏。
 */
class VideoCoverGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this frame in the constructor.
     */
    private val binding = ViewNewVideoCoverGuideBinding.inflate(LayoutInflater.from(context), this, true)

    fun showGuide() {
        visibility = VISIBLE
        // hideGuide leaves the transition where it ended, so a later show runs transitionToEnd
        // from that state.
        binding.motionGiftGuide.transitionToEnd()
    }

    fun hideGuide() {
        visibility = GONE
    }
}
