/*
 * Sets a TextView up for an endless one-line marquee whose scrolling is driven by the selected
 * state rather than by focus.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls horizontally without focus: start() runs the marquee, stop() halts it.
 */
class HorizontalMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
        setHorizontallyScrolling(true)
    }

    /**
     * A TextView runs its marquee while selected, so this works without focus.
     */
    fun start() {
        isSelected = true
    }

    fun stop() {
        isSelected = false
    }
}
