/*
 * Horizontal ProgressBar that takes a current and max pair in one call.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal bar of the punishment star progress: [Progress.current] of [Progress.max].
 */
class PKProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    data class Progress(val current: Int, val max: Int)

    fun setProgress(progress: Progress) {
        /**
         * Max is set first because ProgressBar clamps progress to the current max: 8 of 10, set
         * while max is still 5, would show 5.
         */
        max = progress.max
        setProgress(progress.current)
    }
}
